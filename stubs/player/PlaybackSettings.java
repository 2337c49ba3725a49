/* Stand-in for ExoPlayer's PlaybackParameters: playback speed and pitch. */
package player;

public final class PlaybackSettings implements BundleSerializable {
    public static final PlaybackSettings DEFAULT = new PlaybackSettings(1.0f, 1.0f);
    public final float speed;
    public final float pitch;

    public PlaybackSettings(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }
}
