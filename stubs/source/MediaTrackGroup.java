/* Stand-in for ExoPlayer's TrackGroup, restored with its id (key 1). */
package source;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

public final class MediaTrackGroup implements Bundleable {
    public static final Bundleable.Creator<MediaTrackGroup> CREATOR = bundle -> new MediaTrackGroup(bundle.getString(Integer.toString(1, 36), ""));
    public final String id;

    public MediaTrackGroup(String id) {
        this.id = id;
    }

    /** Only restoring is needed here; nothing writes this value back. */
    @Override
    public Bundle toBundle() {
        throw new UnsupportedOperationException();
    }
}
