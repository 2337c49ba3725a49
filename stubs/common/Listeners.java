/* Stand-in for ExoPlayer's ListenerSet.Event: one event handed to each listener. */
package common;

public final class Listeners {
    public interface Event {
        void invoke(Object listener);
    }
}
