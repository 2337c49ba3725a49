/* Stand-in for ExtractorsFactory.EMPTY (guess) and the default per-Uri creation. */
package extractor;

import android.net.Uri;

import java.util.Map;

public final class ExtractorProviders {
    public static ContainerExtractor[] defaults() {
        return new ContainerExtractor[0];
    }

    public static ContainerExtractor[] forUri(ExtractorProvider provider, Uri uri, Map responseHeaders) {
        return provider.createExtractors();
    }
}
