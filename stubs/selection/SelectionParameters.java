/* Stand-in for ExoPlayer's DefaultTrackSelector.SelectionOverride: a group index, its tracks and a type. */
package selection;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

public final class SelectionParameters {
    public static final class TrackOverride implements Bundleable {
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

        /** Only restoring is needed here; nothing writes this value back. */
        @Override
        public Bundle toBundle() {
            throw new UnsupportedOperationException();
        }
    }
}
