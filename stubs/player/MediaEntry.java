/* Stand-in for ExoPlayer's MediaItem.ClippingConfiguration keys and builder; the built value is media.MediaEntry.Clipping. */
package player;

import media.MediaEntry.Clipping;

public final class MediaEntry {
    public static final class Clip {
        public static String keyForField(int field) {
            return Integer.toString(field, 36);
        }

        public static final class Builder {
            /**
             * No checks here; ExoPlayer's builder rejects a negative start, or a negative end
             * other than Long.MIN_VALUE.
             */
            public long startPositionMs;
            public long endPositionMs = Long.MIN_VALUE;
            public boolean relativeToLiveWindow;
            public boolean relativeToDefaultPosition;
            public boolean startsAtKeyFrame;

            public Clipping build() {
                return new Clipping(startPositionMs, endPositionMs, relativeToLiveWindow, relativeToDefaultPosition, startsAtKeyFrame);
            }
        }
    }
}
