/* Stand-in for ExoPlayer's MediaMetadata: here its title and artist. */
package media;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

public final class EntryMetadata implements Bundleable {
    public static final EntryMetadata EMPTY = new EntryMetadata(null, null);
    public static final Creator FACTORY = bundle -> new EntryMetadata(bundle.getCharSequence("0"), bundle.getCharSequence("1"));
    public final CharSequence title;
    public final CharSequence artist;

    public EntryMetadata(CharSequence title, CharSequence artist) {
        this.title = title;
        this.artist = artist;
    }

    /** Only restoring is needed here; nothing writes this value back. */
    @Override
    public Bundle toBundle() {
        throw new UnsupportedOperationException();
    }
}
