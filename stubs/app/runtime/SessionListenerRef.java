/* Stand-in for ExoPlayer RTSP's transport-listener lambda: it holds the RtpLoadInfo it reports to. */
package app.runtime;

public final class SessionListenerRef {
    public final Object target;

    public SessionListenerRef(Object target) {
        this.target = target;
    }
}
