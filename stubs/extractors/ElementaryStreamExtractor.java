/* Stand-in for an ExoPlayer extractor with a no-argument constructor (which one: guess). */
package extractors;

import extractor.ContainerExtractor;

public final class ElementaryStreamExtractor implements ContainerExtractor {
}
