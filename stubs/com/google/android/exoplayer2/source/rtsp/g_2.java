/* Stand-in for ExoPlayer RTSP's RtspMessageChannel (not served): c the interleaved listeners by channel, f closed, a_5 the message listener; g_3 its sender. */
package com.google.android.exoplayer2.source.rtsp;

import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public final class g_2 {
    public final Map<Integer, b_2> c = new HashMap<>();
    public boolean f;
    public Object a_5;

    public interface b_2 {
    }

    public static final class g_3 {
        public final OutputStream a;
        public final g_2 this$0;

        public g_3(g_2 channel, OutputStream out) {
            this.this$0 = channel;
            this.a = out;
        }
    }
}
