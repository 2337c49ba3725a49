/* Stand-in for ExoPlayer's Bundleable: a value that is restored from a Bundle by its Factory (Creator). */
package media;

import android.os.Bundle;

public interface BundleStorable {
    interface Factory {
        BundleStorable fromBundle(Bundle bundle);
    }
}
