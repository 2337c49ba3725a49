/* Stand-in for ExoPlayer's Mp3Extractor (guess): its required-frame filter is BundleableFactory's. */
package container;

import id3.TagDecoder;

public final class ContainerReader {
    public static final TagDecoder.FrameFilter FRAME_FILTER = app.runtime.BundleableFactory.typeZero;
}
