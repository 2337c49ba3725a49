/* Stand-in for ExoPlayer RTSP's RtspMediaPeriod (not served): d the client, v RTP over TCP, h() sets up the tracks once every transport is known. */
package com.google.android.exoplayer2.source.rtsp;

import java.util.ArrayList;
import java.util.List;

public final class f_2 {
    public final com.google.android.exoplayer2.source.rtsp.d_2 d;
    public final List<f_2.d_2> loadInfos = new ArrayList<>();
    public boolean v;
    public boolean tracksSetUp;

    public f_2(com.google.android.exoplayer2.source.rtsp.d_2 client) {
        this.d = client;
    }

    public void h() {
        for (f_2.d_2 info : loadInfos) if (info.c == null) return;
        tracksSetUp = true;
    }

    /** RtpLoadInfo: c is the transport string, this$0 its period. */
    public static final class d_2 {
        public String c;
        public final f_2 this$0;

        public d_2(f_2 period) {
            this.this$0 = period;
            period.loadInfos.add(this);
        }
    }
}
