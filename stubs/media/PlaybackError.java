/* Stand-in for ExoPlayer's PlaybackException: an error code (key 0, default 1000 "unspecified") and message (key 2). */
package media;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

public final class PlaybackError extends Exception implements Bundleable {
    public final int errorCode;

    public PlaybackError(Bundle bundle) {
        super(bundle.getString("2"));
        this.errorCode = bundle.getInt("0", 1000);
    }

    /** Only restoring is needed here; nothing writes this value back. */
    @Override
    public Bundle toBundle() {
        throw new UnsupportedOperationException();
    }
}
