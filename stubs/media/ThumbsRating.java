/* Stand-in for ExoPlayer's ThumbRating: unrated, or rated up or down. */
package media;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

public final class ThumbsRating implements Bundleable {
    public final boolean rated;
    public final boolean isThumbsUp;

    public ThumbsRating() {
        this.rated = false;
        this.isThumbsUp = false;
    }

    public ThumbsRating(boolean isThumbsUp) {
        this.rated = true;
        this.isThumbsUp = isThumbsUp;
    }

    public static String keyFor(int field) {
        return Integer.toString(field, 36);
    }

    /** Only restoring is needed here; nothing writes this value back. */
    @Override
    public Bundle toBundle() {
        throw new UnsupportedOperationException();
    }
}
