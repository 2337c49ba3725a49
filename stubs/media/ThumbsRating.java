/* Stand-in for ExoPlayer's ThumbRating: unrated, or rated up or down. */
package media;

public final class ThumbsRating implements BundleStorable {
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
}
