/* Stand-in for ExoPlayer's ListenerSet.IterationFinishedEvent: told once a round of events has reached every listener. */
package util;

public final class ListenerRegistry {
    public interface IterationDone {
        void consume(Object listener, Flags eventFlags);
    }
}
