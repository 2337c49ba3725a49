/* Stand-in for ExoPlayer RTSP's RtspMessageChannel (not served): the interleaved listeners by channel, whether it is closed, the message listener, and its Sender. */
package com.google.android.exoplayer2.source.rtsp;

import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public final class RtspMessageChannel {
    public final Map<Integer, InterleavedBinaryDataListener> interleavedBinaryDataListeners = new HashMap<>();
    public boolean closed;
    public Object messageListener;

    public interface InterleavedBinaryDataListener {
    }

    public static final class Sender {
        public final OutputStream outputStream;
        public final RtspMessageChannel channel;

        public Sender(RtspMessageChannel channel, OutputStream out) {
            this.channel = channel;
            this.outputStream = out;
        }
    }
}
