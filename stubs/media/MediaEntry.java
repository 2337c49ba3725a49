/* Stand-in for ExoPlayer's MediaItem (its constructor is private): id, clipping, live settings, metadata and request info. */
package media;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;

public final class MediaEntry implements Bundleable {
    public final String mediaId;
    public final Clipping clipping;
    public final Object localConfiguration;
    public final MediaItem.LiveConfiguration liveSettings;
    public final MediaMetadata metadata;
    public final MediaItem.RequestMetadata requestInfo;

    public MediaEntry(String mediaId, Clipping clipping, Object localConfiguration, MediaItem.LiveConfiguration liveSettings,
            MediaMetadata metadata, MediaItem.RequestMetadata requestInfo) {
        this.mediaId = mediaId;
        this.clipping = clipping;
        this.localConfiguration = localConfiguration;
        this.liveSettings = liveSettings;
        this.metadata = metadata;
        this.requestInfo = requestInfo;
    }

    public static String keyFor(int field) {
        return Integer.toString(field, 36);
    }

    /** Only restoring is needed here; nothing writes this value back. */
    @Override
    public Bundle toBundle() {
        throw new UnsupportedOperationException();
    }

    /** MediaItem.ClippingConfiguration, restored by TypedFactory.TWO. */
    public static final class ClippingConfig {
        public static final Creator FACTORY = app.camera.TypedFactory.TWO;
    }

    /** MediaItem.ClippingProperties: start and end (Long.MIN_VALUE: the end of the media) and three flags. */
    public static final class Clipping implements Bundleable {
        public static final Clipping DEFAULT = new player.MediaEntry.Clip.Builder().build();
        public final long startPositionMs;
        public final long endPositionMs;
        public final boolean relativeToLiveWindow;
        public final boolean relativeToDefaultPosition;
        public final boolean startsAtKeyFrame;

        public Clipping(long startPositionMs, long endPositionMs, boolean relativeToLiveWindow,
                boolean relativeToDefaultPosition, boolean startsAtKeyFrame) {
            this.startPositionMs = startPositionMs;
            this.endPositionMs = endPositionMs;
            this.relativeToLiveWindow = relativeToLiveWindow;
            this.relativeToDefaultPosition = relativeToDefaultPosition;
            this.startsAtKeyFrame = startsAtKeyFrame;
        }

        /** Only restoring is needed here; nothing writes this value back. */
        @Override
        public Bundle toBundle() {
            throw new UnsupportedOperationException();
        }
    }
}
