/* Stand-in for ExoPlayer RTSP's RtspClient (not served): j is its message channel. */
package com.google.android.exoplayer2.source.rtsp;

public final class d_2 {
    public final g_2 j = new g_2();
}
