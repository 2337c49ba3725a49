/* Stand-in for ExoPlayer's FragmentedMp4Extractor: flags, time adjuster, side-loaded track and closed-caption formats. */
package fragmented;

import extractor.ContainerExtractor;

import java.util.List;

/**
 * Only holds its constructor arguments; ExoPlayer's FragmentedMp4Extractor also reads fragmented
 * MP4 data.
 */
public final class FragmentedExtractor implements ContainerExtractor {
    public final int flags;
    public final Object timestampAdjuster;
    public final Object sideloadedTrack;
    public final List closedCaptionFormats;

    public FragmentedExtractor(int flags, Object timestampAdjuster, Object sideloadedTrack, List closedCaptionFormats) {
        this.flags = flags;
        this.timestampAdjuster = timestampAdjuster;
        this.sideloadedTrack = sideloadedTrack;
        this.closedCaptionFormats = closedCaptionFormats;
    }
}
