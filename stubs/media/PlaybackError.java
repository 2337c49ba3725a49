/* Stand-in for ExoPlayer's PlaybackException: an error code (key 0, default 1000 "unspecified") and message (key 2). */
package media;

import android.os.Bundle;

public final class PlaybackError extends Exception implements BundleStorable {
    public final int errorCode;

    public PlaybackError(Bundle bundle) {
        super(bundle.getString("2"));
        this.errorCode = bundle.getInt("0", 1000);
    }
}
