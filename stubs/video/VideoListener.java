/* Stand-in for ExoPlayer's VideoRendererEventListener and its EventDispatcher. */
package video;

import decoder.DecoderReuse;

import media.TrackFormat;

public interface VideoListener {
    void onVideoInputFormatChanged(TrackFormat format);

    void onVideoInputFormatChanged(TrackFormat format, DecoderReuse decoderReuse);

    final class Dispatcher {
        public final VideoListener listener;

        public Dispatcher(VideoListener listener) {
            this.listener = listener;
        }
    }
}
