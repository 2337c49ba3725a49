/*
 * Rebuilds playback, ad, rating, track-override and colour objects from Bundles, hands out
 * container extractors, returns a fixed mapper result and filters ID3 frames, and each method
 * branches on kind. The instances declared here are created once as static fields, one for each
 * listed kind value. Because kind is final, a given instance always takes the same branch. A
 * caller picks the instance for what it needs and passes it wherever one of the implemented
 * interfaces is expected.
 */
package app.runtime;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

// One shared instance per kind; the kind selects which of the implemented roles an instance plays.
public final class BundleableFactory implements function.Mapper, com.google.android.exoplayer2.Bundleable.Creator, com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent, extractor.ExtractorProvider, id3.TagDecoder.FrameFilter, codec.CodecLookup.Evaluator {
    public final int kind;

    @Override
    public extractor.ContainerExtractor[] createExtractors() {
        // Kind 7 yields the default extractor set. Any other kind yields a new one-element array
        // holding a new ElementaryStreamExtractor.
        switch (kind) {
            case 7:

                return createDefaultExtractors();


            default:

                return new extractor.ContainerExtractor[] {new extractors.ElementaryStreamExtractor()};
        }


    }


    private final extractor.ContainerExtractor[] createDefaultExtractors() {
        return extractor.ExtractorProviders.defaults();
    }

    @Override
    public extractor.ContainerExtractor[] createExtractorsForUri(Uri uri, Map map) {
        return extractor.ExtractorProviders.forUri(this, uri, map);
    }

    @Override
    public com.google.android.exoplayer2.Bundleable fromBundle(Bundle bundle) {

        // The Bundle's own type is not checked, except that kind 5 requires its rating-type field
        // to be 3. Keys that are not present fall back to the defaults shown in each case.
        switch (kind) {




            case 3:
                // Fields sit under MediaEntry.keyFor(0) to keyFor(4): id, live configuration,
                // metadata, clipping and request metadata. A missing id becomes the empty string.
                String mediaId = bundle.getString(media.MediaEntry.keyFor(0), "");
                Objects.requireNonNull(mediaId);
                Bundle liveBundle = bundle.getBundle(media.MediaEntry.keyFor(1));
                // Each absent nested bundle falls back to the matching UNSET, DEFAULT or EMPTY constant
                // instead of failing.
                com.google.android.exoplayer2.MediaItem.LiveConfiguration liveSettings = liveBundle == null ? com.google.android.exoplayer2.MediaItem.LiveConfiguration.UNSET
                        : com.google.android.exoplayer2.MediaItem.LiveConfiguration.CREATOR.fromBundle(liveBundle);
                Bundle metadataBundle = bundle.getBundle(media.MediaEntry.keyFor(2));
                com.google.android.exoplayer2.MediaMetadata metadata = metadataBundle == null ? com.google.android.exoplayer2.MediaMetadata.EMPTY
                        : com.google.android.exoplayer2.MediaMetadata.CREATOR.fromBundle(metadataBundle);
                Bundle clippingBundle = bundle.getBundle(media.MediaEntry.keyFor(3));
                media.MediaEntry.Clipping clipping = clippingBundle == null ? media.MediaEntry.Clipping.DEFAULT
                        : (media.MediaEntry.Clipping) media.MediaEntry.ClippingConfig.FACTORY.fromBundle(clippingBundle);
                Bundle requestBundle = bundle.getBundle(media.MediaEntry.keyFor(4));
                return new media.MediaEntry(mediaId, clipping, null, liveSettings, metadata,
                        requestBundle == null ? com.google.android.exoplayer2.MediaItem.RequestMetadata.EMPTY
                                : com.google.android.exoplayer2.MediaItem.RequestMetadata.CREATOR.fromBundle(requestBundle));
            case 4:
                return new media.PlaybackError(bundle);
            case 5:
                // Keys here are field indices rendered by intToStringMaxRadix. Field 0 must hold
                // rating type 3, or checkArgument throws IllegalArgumentException; a missing type
                // reads as -1 and fails the same way.
                int ratingType = bundle.getInt(Util.intToStringMaxRadix(0), -1);
                Assertions.checkArgument(ratingType == 3);
                // Field 1 says whether a rating was set and field 2 whether it is thumbs up. For
                // example {1: true, 2: false} gives a thumbs-down rating, while a missing or false
                // field 1 gives an unrated ThumbRating whatever field 2 holds.
                return bundle.getBoolean(Util.intToStringMaxRadix(1), false) ? new com.google.android.exoplayer2.ThumbRating(bundle.getBoolean(Util.intToStringMaxRadix(2), false))
                        : new com.google.android.exoplayer2.ThumbRating();
            case 10:
                // A missing group list gives an empty AdGroup array. Otherwise each nested Bundle
                // is decoded in order, so group i of the result comes from element i of the list.
                ArrayList<Bundle> groupBundles = bundle.getParcelableArrayList(ads.AdSchedule.keyFor(1));
                ads.AdSchedule.AdGroup[] adGroups = groupBundles == null ? new ads.AdSchedule.AdGroup[0]
                        : new ads.AdSchedule.AdGroup[groupBundles.size()];
                if (groupBundles != null) {
                    for (int index = 0; index < groupBundles.size(); index++) {
                        adGroups[index] = (ads.AdSchedule.AdGroup) ads.AdSchedule.AdGroup.FACTORY.fromBundle(groupBundles.get(index));
                    }
                }
                // Absent values default to a resume position of 0, a duration of C.TIME_UNSET and,
                // through getInt's own default, zero removed groups.
                long resumePositionUs = bundle.getLong(ads.AdSchedule.keyFor(2), 0L);
                long durationUs = bundle.getLong(ads.AdSchedule.keyFor(3), C.TIME_UNSET);
                int removedGroupCount = bundle.getInt(ads.AdSchedule.keyFor(4));
                return new ads.AdSchedule(null, adGroups, resumePositionUs, durationUs, removedGroupCount);



            case 12:
                // Group index and track type default to -1, so either one being absent fails the
                // checkArgument below, and a missing track array fails requireNonNull. For example
                // {0: 2, 1: [0, 3], 2: 1} becomes an override of tracks 0 and 3 in group 2 with
                // type 1.
                int groupIndex = bundle.getInt(Util.intToStringMaxRadix(0), -1);
                int[] tracks = bundle.getIntArray(Util.intToStringMaxRadix(1));
                int trackType = bundle.getInt(Util.intToStringMaxRadix(2), -1);
                Assertions.checkArgument(groupIndex >= 0 && trackType >= 0);
                Objects.requireNonNull(tracks);
                return new com.google.android.exoplayer2.trackselection.DefaultTrackSelector.SelectionOverride(groupIndex, tracks, trackType);

            default:
                // Any other kind decodes a ColorInfo. Each of the three int fields falls back to
                // Format.NO_VALUE when absent, and the byte array in field 3 is null when absent.
                return new com.google.android.exoplayer2.video.ColorInfo(bundle.getInt(Util.intToStringMaxRadix(0), Format.NO_VALUE), bundle.getInt(Util.intToStringMaxRadix(1), Format.NO_VALUE), bundle.getInt(Util.intToStringMaxRadix(2), Format.NO_VALUE), bundle.getByteArray(Util.intToStringMaxRadix(3)));
        }




    }
    public BundleableFactory(int kind) {
        this.kind = kind;
    }
    public static final BundleableFactory typeZero = new BundleableFactory(0);
    public static final BundleableFactory typeOne = new BundleableFactory(1);
    public static final BundleableFactory typeThree = new BundleableFactory(3);
    public static final BundleableFactory typeFour = new BundleableFactory(4);
    public static final BundleableFactory typeFive = new BundleableFactory(5);
    public static final BundleableFactory typeSix = new BundleableFactory(6);
    public static final BundleableFactory typeEight = new BundleableFactory(8);
    public static final BundleableFactory typeNine = new BundleableFactory(9);
    public static final BundleableFactory typeTen = new BundleableFactory(10);
    public static final BundleableFactory typeEleven = new BundleableFactory(11);
    public static final BundleableFactory typeTwelve = new BundleableFactory(12);
    public static final BundleableFactory typeThirteen = new BundleableFactory(13);
    @Override
    public void invoke(Object listener, com.google.android.exoplayer2.util.FlagSet flags) {

        // The listener is only cast, and no other work is done per event. A listener that is not
        // an AnalyticsListener makes the cast throw ClassCastException.
        com.google.android.exoplayer2.analytics.AnalyticsListener observer = (com.google.android.exoplayer2.analytics.AnalyticsListener) listener;

    }

    @Override
    public Object apply(Object input) {
        // Kind 0 maps every input to Boolean.TRUE; every other kind maps every input to null.
        switch (kind) {
            case 0:
                return Boolean.TRUE;
            default:
                return null;
        }
    }

    // Accepts COMM and MLLT frames; for major version 2 the fourth id byte is not checked.
    @Override
    public boolean accepts(int majorVersion, int id0, int id1, int id2, int id3) {
        id3.TagDecoder.FrameFilter defaultFilter = container.ContainerReader.FRAME_FILTER;
        if (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2) ||
                id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2)) {
            return true;
        }
        return false;
    }
}
