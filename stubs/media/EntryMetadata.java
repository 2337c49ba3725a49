/* Stand-in for ExoPlayer's MediaMetadata: here its title and artist. */
package media;

public final class EntryMetadata implements BundleStorable {
    public static final EntryMetadata EMPTY = new EntryMetadata(null, null);
    public static final Factory FACTORY = bundle -> new EntryMetadata(bundle.getCharSequence("0"), bundle.getCharSequence("1"));
    public final CharSequence title;
    public final CharSequence artist;

    public EntryMetadata(CharSequence title, CharSequence artist) {
        this.title = title;
        this.artist = artist;
    }
}
