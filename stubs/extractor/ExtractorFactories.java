/* Stand-in for ExtractorsFactory's default createExtractors(Uri, Map): the same extractors as for any input. */
package extractor;

import android.net.Uri;

import java.util.Map;

public final class ExtractorFactories {
    public static ContainerExtractor[] createExtractors(ExtractorFactory factory, Uri uri, Map responseHeaders) {
        return factory.createExtractors();
    }
}
