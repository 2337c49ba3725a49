/* Stand-in for an ExoPlayer extractor built with flags (which one: guess). */
package stream;

import extractor.ContainerExtractor;

public final class StreamExtractor implements ContainerExtractor {
    public final int flags;

    public StreamExtractor(int flags) {
        this.flags = flags;
    }
}
