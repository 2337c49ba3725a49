/* Stand-in for ExoPlayer's TrackSelectionOverride: a track group and the indices of its chosen tracks. */
package selection;

import java.util.List;

import player.BundleSerializable;

import source.MediaTrackGroup;

public final class TrackOverride implements BundleSerializable {
    @SuppressWarnings("unchecked")
    public static final Creator<TrackOverride> CREATOR = app.camera.TypedFactory.TEN;
    public final MediaTrackGroup mediaTrackGroup;
    public final List<Integer> trackIndices;

    public TrackOverride(MediaTrackGroup mediaTrackGroup, List<Integer> trackIndices) {
        this.mediaTrackGroup = mediaTrackGroup;
        this.trackIndices = trackIndices;
    }
}
