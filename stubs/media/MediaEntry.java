/* Stand-in for ExoPlayer's MediaItem: id, clipping, live settings, metadata and request info. */
package media;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;

public final class MediaEntry implements Bundleable {
    public final String mediaId;
    public final Clipping clipping;
    public final Object localConfiguration;
    public final LiveSettings liveSettings;
    public final EntryMetadata metadata;
    public final RequestInfo requestInfo;

    public MediaEntry(String mediaId, Clipping clipping, Object localConfiguration, LiveSettings liveSettings,
            EntryMetadata metadata, RequestInfo requestInfo) {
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

    /** MediaItem.LiveConfiguration: the target live offset, unset (C.TIME_UNSET) by default. */
    public static final class LiveSettings implements Bundleable {
        public static final LiveSettings DEFAULT = new LiveSettings(com.google.android.exoplayer2.C.TIME_UNSET);
        public static final Creator FACTORY = bundle -> new LiveSettings(bundle.getLong(keyFor(0), DEFAULT.targetOffsetMs));
        public final long targetOffsetMs;

        public LiveSettings(long targetOffsetMs) {
            this.targetOffsetMs = targetOffsetMs;
        }

        /** Only restoring is needed here; nothing writes this value back. */
        @Override
        public Bundle toBundle() {
            throw new UnsupportedOperationException();
        }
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

    /** MediaItem.RequestMetadata: the media's Uri and search query. */
    public static final class RequestInfo implements Bundleable {
        public static final RequestInfo EMPTY = new RequestInfo(null, null);
        public final Uri mediaUri;
        public final String searchQuery;

        public RequestInfo(Uri mediaUri, String searchQuery) {
            this.mediaUri = mediaUri;
            this.searchQuery = searchQuery;
        }

        /** Only restoring is needed here; nothing writes this value back. */
        @Override
        public Bundle toBundle() {
            throw new UnsupportedOperationException();
        }
    }
}
