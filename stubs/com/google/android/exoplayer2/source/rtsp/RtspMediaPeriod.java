/* Stand-in for ExoPlayer RTSP's RtspMediaPeriod (not served): its client, whether RTP goes over TCP, and maybeSetupTracks(), which sets up the tracks once every transport is known. */
package com.google.android.exoplayer2.source.rtsp;

import java.util.ArrayList;
import java.util.List;

public final class RtspMediaPeriod {
    public final RtspClient rtspClient;
    public final List<RtpLoadInfo> loadInfos = new ArrayList<>();
    public boolean isUsingRtpTcp;
    public boolean tracksSetUp;

    public RtspMediaPeriod(RtspClient client) {
        this.rtspClient = client;
    }

    public void maybeSetupTracks() {
        for (RtpLoadInfo info : loadInfos) if (info.transport == null) return;
        tracksSetUp = true;
    }

    /** RtpLoadInfo: the transport string and its period. */
    public static final class RtpLoadInfo {
        public String transport;
        public final RtspMediaPeriod period;

        public RtpLoadInfo(RtspMediaPeriod period) {
            this.period = period;
            period.loadInfos.add(this);
        }
    }
}
