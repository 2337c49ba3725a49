/* Stand-in for ExoPlayer's AdPlaybackState and its AdGroup (also written AdSlot). */
package ads;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

public final class AdSchedule implements Bundleable {
    public final Object adsId;
    public final AdGroup[] adGroups;
    public final long adResumePositionUs;
    public final long contentDurationUs;
    public final int removedAdGroupCount;

    public AdSchedule(Object adsId, AdGroup[] adGroups, long adResumePositionUs, long contentDurationUs, int removedAdGroupCount) {
        this.adsId = adsId;
        this.adGroups = adGroups;
        this.adResumePositionUs = adResumePositionUs;
        this.contentDurationUs = contentDurationUs;
        this.removedAdGroupCount = removedAdGroupCount;
    }

    public static String keyFor(int field) {
        return Integer.toString(field, 36);
    }

    /** Only restoring is needed here; nothing writes this value back. */
    @Override
    public Bundle toBundle() {
        // ExoPlayer's AdPlaybackState writes its fields into a Bundle here; this stub throws
        // instead.
        throw new UnsupportedOperationException();
    }

    public static class AdGroup implements Bundleable {
        public static final Bundleable.Creator FACTORY = app.camera.TypedFactory.NINE;
        public final long timeUs;
        public final int count;
        public final int[] states;
        public final Uri[] uris;
        public final long[] durationsUs;
        public final long contentResumeOffsetUs;
        public final boolean isServerSideInserted;

        AdGroup(long timeUs, int count, int[] states, Uri[] uris, long[] durationsUs, long contentResumeOffsetUs, boolean isServerSideInserted) {
            this.timeUs = timeUs;
            this.count = count;
            this.states = states;
            this.uris = uris;
            this.durationsUs = durationsUs;
            this.contentResumeOffsetUs = contentResumeOffsetUs;
            this.isServerSideInserted = isServerSideInserted;
        }

        /** Only restoring is needed here; nothing writes this value back. */
        @Override
        public Bundle toBundle() {
            // ExoPlayer's AdGroup writes its fields into a Bundle; this stub throws instead.
            throw new UnsupportedOperationException();
        }
    }

    public static final class AdSlot extends AdGroup {
        public AdSlot(long timeUs, int count, int[] states, Uri[] uris, long[] durationsUs, long contentResumeOffsetUs, boolean isServerSideInserted) {
            super(timeUs, count, states, uris, durationsUs, contentResumeOffsetUs, isServerSideInserted);
        }

        public static String keyForField(int field) {
            return Integer.toString(field, 36);
        }
    }
}
