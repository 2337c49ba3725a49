/* Stand-in for ExoPlayer's AudioRendererEventListener and its EventDispatcher. */
package audio;

import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

import media.TrackFormat;

public interface AudioListener {
    void onAudioInputFormatChanged(TrackFormat format);

    void onAudioInputFormatChanged(TrackFormat format, DecoderReuseEvaluation decoderReuse);

    /**
     * Unlike ExoPlayer's, it holds no Handler and posts nothing.
     */
    final class Dispatcher {
        public final AudioListener listener;

        public Dispatcher(AudioListener listener) {
            this.listener = listener;
        }
    }
}
