/* Stand-in for ExoPlayer's ExtractorsFactory under a second name. */
package extractor;

import android.net.Uri;

import java.util.Map;

public interface ExtractorProvider {
    ContainerExtractor[] createExtractors();

    ContainerExtractor[] createExtractorsForUri(Uri uri, Map responseHeaders);
}
