/* Stand-in for ExoPlayer's TrackGroup, restored with its id (key 1). */
package source;

import creators.CreatorGroup;

public final class MediaTrackGroup {
    public static final CreatorGroup CREATOR = bundle -> new MediaTrackGroup(bundle.getString(Integer.toString(1, 36), ""));
    public final String id;

    public MediaTrackGroup(String id) {
        this.id = id;
    }
}
