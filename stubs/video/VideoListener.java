/* Stand-in for ExoPlayer's VideoRendererEventListener and its EventDispatcher. */
package video;

import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

import media.TrackFormat;

public interface VideoListener {
    void onVideoInputFormatChanged(TrackFormat format);

    void onVideoInputFormatChanged(TrackFormat format, DecoderReuseEvaluation decoderReuse);

    /**
     * Holds only the listener, with no event methods. ExoPlayer's EventDispatcher also takes a
     * Handler and posts each event to the listener on it.
     */
    final class Dispatcher {
        public final VideoListener listener;

        public Dispatcher(VideoListener listener) {
            this.listener = listener;
        }
    }
}
