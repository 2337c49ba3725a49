/* Stand-in for ExoPlayer RTSP's RtpDataLoadable (not served): field c is its transport listener. */
package com.google.android.exoplayer2.source.rtsp;

public final class b_2 {
    public final Object c;

    public b_2(Object eventListener) {
        this.c = eventListener;
    }
}
