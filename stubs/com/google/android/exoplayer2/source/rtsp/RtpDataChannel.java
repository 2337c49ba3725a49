/* Stand-in for ExoPlayer RTSP's RtpDataChannel (not served): its interleaved-data listener (null over UDP) and its local port. */
package com.google.android.exoplayer2.source.rtsp;

public final class RtpDataChannel {
    private final int localPort;
    private final RtspMessageChannel.InterleavedBinaryDataListener interleavedListener;

    public RtpDataChannel(int localPort, RtspMessageChannel.InterleavedBinaryDataListener interleavedListener) {
        this.localPort = localPort;
        this.interleavedListener = interleavedListener;
    }

    public RtspMessageChannel.InterleavedBinaryDataListener getInterleavedBinaryDataListener() {
        return interleavedListener;
    }

    public int getLocalPort() {
        return localPort;
    }
}
