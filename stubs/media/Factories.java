/* Stand-in for ExoPlayer's RequestMetadata.CREATOR: restores the media Uri (key 0) and search query (key 1). */
package media;

import android.net.Uri;

import com.google.android.exoplayer2.Bundleable;

public final class Factories {
    public static final Bundleable.Creator REQUEST_INFO = bundle -> new MediaEntry.RequestInfo(
            (Uri) bundle.getParcelable("0"), bundle.getString("1"));
}
