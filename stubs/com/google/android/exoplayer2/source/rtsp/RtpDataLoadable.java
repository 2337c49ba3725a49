/* Stand-in for ExoPlayer RTSP's RtpDataLoadable (not served): eventListener is its transport listener. */
package com.google.android.exoplayer2.source.rtsp;

public final class RtpDataLoadable {
    public final Object eventListener;

    public RtpDataLoadable(Object eventListener) {
        this.eventListener = eventListener;
    }
}
