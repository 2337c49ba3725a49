/* Stand-in for ExoPlayer RTSP's RtspClient (not served): its message channel. */
package com.google.android.exoplayer2.source.rtsp;

public final class RtspClient {
    public final RtspMessageChannel messageChannel = new RtspMessageChannel();
}
