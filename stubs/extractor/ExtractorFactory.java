/* Stand-in for ExoPlayer's ExtractorsFactory. */
package extractor;

import android.net.Uri;

import java.util.Map;

public interface ExtractorFactory {
    ContainerExtractor[] createExtractors();

    /**
     * Abstract in this stub; in ExoPlayer's ExtractorsFactory this overload is a default method
     * that returns createExtractors().
     */
    ContainerExtractor[] createExtractors(Uri uri, Map responseHeaders);
}
