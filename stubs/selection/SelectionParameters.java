/* Stand-in for ExoPlayer's DefaultTrackSelector.SelectionOverride: a group index, its tracks and a type. */
package selection;

import media.BundleStorable;

public final class SelectionParameters {
    public static final class TrackOverride implements BundleStorable {
        public final int groupIndex;
        public final int[] tracks;
        public final int type;

        public TrackOverride(int groupIndex, int[] tracks, int type) {
            this.groupIndex = groupIndex;
            this.tracks = tracks.clone();
            this.type = type;
        }

        public static String keyFor(int field) {
            return Integer.toString(field, 36);
        }
    }
}
