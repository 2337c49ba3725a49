/* Stand-in for ExoPlayer's RequestMetadata.CREATOR: restores the media Uri (key 0) and search query (key 1). */
package media;

import android.net.Uri;

public final class Factories {
    public static final BundleStorable.Factory REQUEST_INFO = bundle -> new MediaEntry.RequestInfo(
            (Uri) bundle.getParcelable("0"), bundle.getString("1"));
}
