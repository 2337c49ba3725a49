/* Stand-in for ExoPlayer RTSP's RtpDataChannel (not served): i() its interleaved-data listener (null over UDP), e() its local port. */
package com.google.android.exoplayer2.source.rtsp;

public final class a_2 {
    private final int localPort;
    private final g_2.b_2 interleavedListener;

    public a_2(int localPort, g_2.b_2 interleavedListener) {
        this.localPort = localPort;
        this.interleavedListener = interleavedListener;
    }

    public g_2.b_2 i() {
        return interleavedListener;
    }

    public int e() {
        return localPort;
    }
}
