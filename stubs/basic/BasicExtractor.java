/* Stand-in for an ExoPlayer extractor built with flags (which one: guess). */
package basic;

import extractor.ContainerExtractor;

public final class BasicExtractor implements ContainerExtractor {
    public final int flags;

    public BasicExtractor(int flags) {
        this.flags = flags;
    }
}
