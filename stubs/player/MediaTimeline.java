/* Stand-in for ExoPlayer's Timeline as restored from a Bundle: its windows, periods and shuffled order. */
package player;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

import collect.ArrayFixedList;
import collect.FixedList;

import java.util.List;

public final class MediaTimeline {
    public static String keyForField(int field) {
        return Integer.toString(field, 36);
    }

    public static FixedList fromBundleList(Bundleable.Creator<?> creator, List<Bundle> bundles) {
        Object[] items = new Object[bundles.size()];
        for (int i = 0; i < items.length; i++) items[i] = creator.fromBundle(bundles.get(i));
        return new ArrayFixedList(items);
    }

    /** A window or period, restored with the state its bundle stored. */
    public static final class WindowEntry implements Bundleable {
        public static final Creator<WindowEntry> CREATOR = WindowEntry::new;
        public final Bundle state;

        WindowEntry(Bundle state) {
            this.state = state;
        }

        /** Only restoring is needed here; nothing writes this value back. */
        @Override
        public Bundle toBundle() {
            throw new UnsupportedOperationException();
        }
    }

    public static final class PeriodEntry implements Bundleable {
        public static final Creator<PeriodEntry> CREATOR = PeriodEntry::new;
        public final Bundle state;

        PeriodEntry(Bundle state) {
            this.state = state;
        }

        /** Only restoring is needed here; nothing writes this value back. */
        @Override
        public Bundle toBundle() {
            throw new UnsupportedOperationException();
        }
    }

    public static final class RestoredTimeline implements Bundleable {
        public final FixedList windows;
        public final FixedList periods;
        public final int[] shuffledWindowIndices;

        public RestoredTimeline(FixedList windows, FixedList periods, int[] shuffledWindowIndices) {
            this.windows = windows;
            this.periods = periods;
            this.shuffledWindowIndices = shuffledWindowIndices;
        }

        /** Only restoring is needed here; nothing writes this value back. */
        @Override
        public Bundle toBundle() {
            throw new UnsupportedOperationException();
        }
    }
}
