/* Stand-in for ExoPlayer's TrackSelectionOverride: a track group and the indices of its chosen tracks. */
package selection;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

import java.util.List;

import source.MediaTrackGroup;

public final class TrackOverride implements Bundleable {
    @SuppressWarnings("unchecked")
    public static final Creator<TrackOverride> CREATOR = app.camera.TypedFactory.TEN;
    public final MediaTrackGroup mediaTrackGroup;
    public final List<Integer> trackIndices;

    public TrackOverride(MediaTrackGroup mediaTrackGroup, List<Integer> trackIndices) {
        this.mediaTrackGroup = mediaTrackGroup;
        this.trackIndices = trackIndices;
    }

    /** Only restoring is needed here; nothing writes this value back. */
    @Override
    public Bundle toBundle() {
        throw new UnsupportedOperationException();
    }
}
