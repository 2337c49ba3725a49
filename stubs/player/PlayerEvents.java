/* Stand-in for ExoPlayer's Player.EventListener (the seek-processed event). */
package player;

public final class PlayerEvents {
    public interface Listener {
        void onSeekProcessed();
    }
}
