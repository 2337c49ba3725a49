/*
 * Exercises BundleableFactory, whose kind selects one role. It may build extractors, rebuild
 * player and app types from Bundles with decimal-string keys, answer apply, or filter ID3 frames
 * by version and id. Missing keys fall back to defaults, except where a value is required, and
 * then the rebuild throws.
 */
package app.runtime;

import static org.junit.Assert.*;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ads.AdSchedule;
import extractors.ElementaryStreamExtractor;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import media.MediaEntry;
import com.google.android.exoplayer2.ThumbRating;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.video.ColorInfo;

@RunWith(RobolectricTestRunner.class)
public class BundleableFactoryTest {

    @Test
    public void extractorsByKind() {
        // Kind 7 builds no extractors at all.
        assertEquals(0, new BundleableFactory(7).createExtractors().length);
        extractor.ContainerExtractor[] first = BundleableFactory.typeOne.createExtractorsForUri(null, null);
        assertTrue(first[0] instanceof ElementaryStreamExtractor);
        // A second call builds a new extractor instead of returning the first one.
        assertNotSame(first[0], BundleableFactory.typeOne.createExtractors()[0]);
    }

    @Test
    public void mediaEntryFallsBackToDefaults() {
        Bundle bundle = new Bundle();
        bundle.putString("0", null);
        MediaEntry entry = (MediaEntry) BundleableFactory.typeThree.fromBundle(bundle);
        // A null string under "0" gives an empty media id. Each absent part is the library's
        // shared empty or unset constant, compared by identity.
        assertEquals("", entry.mediaId);
        assertSame(MediaItem.LiveConfiguration.UNSET, entry.liveSettings);
        assertSame(MediaMetadata.EMPTY, entry.metadata);
        assertSame(MediaEntry.Clipping.DEFAULT, entry.clipping);
        assertSame(MediaItem.RequestMetadata.EMPTY, entry.requestInfo);
        Bundle clip = new Bundle();
        clip.putLong("0", 500L);
        bundle.putBundle("3", clip);
        // A clipping Bundle under "3", with start 500 under "0", replaces the default clipping.
        assertEquals(500L, ((MediaEntry) BundleableFactory.typeThree.fromBundle(bundle)).clipping.startPositionMs);
    }

    @Test
    public void thumbRatingNeedsTypeThree() {
        // The rating type under "0" must be 3, so an empty Bundle is rejected. With type 3 and
        // nothing else the rating is unrated; "1" marks it rated and "2" marks it thumbs up.
        assertThrows(IllegalArgumentException.class, () -> BundleableFactory.typeFive.fromBundle(new Bundle()));
        Bundle bundle = new Bundle();
        bundle.putInt("0", 3);
        assertFalse(((ThumbRating) BundleableFactory.typeFive.fromBundle(bundle)).isRated());
        bundle.putBoolean("1", true);
        bundle.putBoolean("2", true);
        ThumbRating rating = (ThumbRating) BundleableFactory.typeFive.fromBundle(bundle);
        assertTrue(rating.isRated() && rating.isThumbsUp());
    }

    @Test
    public void adPlaybackStateDefaultsAndGroups() {
        AdSchedule empty = (AdSchedule) BundleableFactory.typeTen.fromBundle(new Bundle());
        assertEquals(0, empty.adGroups.length);
        assertEquals(0L, empty.adResumePositionUs);
        // Long.MIN_VALUE + 1 is the content duration when none is stored.
        assertEquals(-9223372036854775807L, empty.contentDurationUs);
        assertEquals(0, empty.removedAdGroupCount);
        Bundle group = new Bundle();
        group.putLong("0", 1000L);
        group.putInt("1", 2);
        Bundle bundle = new Bundle();
        // Groups arrive as a Bundle list under "1". Within each group, "0" holds the time and "1"
        // the count.
        bundle.putParcelableArrayList("1", new ArrayList<>(Collections.singletonList(group)));
        AdSchedule.AdGroup restored = ((AdSchedule) BundleableFactory.typeTen.fromBundle(bundle)).adGroups[0];
        assertEquals(1000L, restored.timeUs);
        assertEquals(2, restored.count);
    }

    @Test
    public void selectionOverrideRejectsMissingValues() {
        Bundle bundle = new Bundle();
        bundle.putInt("0", 1);
        bundle.putIntArray("1", new int[] {0, 2});
        // With group "0" and tracks "1" but no type "2", the rebuild throws
        // IllegalArgumentException. Adding type 0 lets it succeed, and dropping the tracks then
        // gives NullPointerException.
        assertThrows(IllegalArgumentException.class, () -> BundleableFactory.typeTwelve.fromBundle(bundle));
        bundle.putInt("2", 0);
        assertArrayEquals(new int[] {0, 2}, ((DefaultTrackSelector.SelectionOverride) BundleableFactory.typeTwelve.fromBundle(bundle)).tracks);
        bundle.remove("1");
        assertThrows(NullPointerException.class, () -> BundleableFactory.typeTwelve.fromBundle(bundle));
    }

    @Test
    public void colorInfoDefaults() {
        ColorInfo color = (ColorInfo) BundleableFactory.typeEight.fromBundle(new Bundle());
        // Only the sum of colour space, range and transfer is checked (-3), along with the absence
        // of HDR info.
        assertEquals(-3, color.colorSpace + color.colorRange + color.colorTransfer);
        assertNull(color.hdrStaticInfo);
    }

    @Test
    public void applyIsTrueOnlyForKindZero() {
        // Kind zero returns TRUE for "x", while kind one returns null.
        assertEquals(Boolean.TRUE, BundleableFactory.typeZero.apply("x"));
        assertNull(BundleableFactory.typeOne.apply("x"));
    }

    @Test
    public void id3FilterAcceptsCommAndMllt() {
        BundleableFactory filter = BundleableFactory.typeZero;
        // The first argument is the ID3 major version. Versions 3 and 4 match the four-letter ids
        // COMM and MLLT; version 2 matches the three-letter ids COM and MLL, with 0 as the fourth
        // char.
        assertTrue(filter.accepts(3, 'C', 'O', 'M', 'M'));
        assertTrue(filter.accepts(4, 'M', 'L', 'L', 'T'));
        assertTrue(filter.accepts(2, 'C', 'O', 'M', 0));
        assertTrue(filter.accepts(2, 'M', 'L', 'L', 0));
        // A different id at the same version is refused, as COMX at version 3 and TIT2 at version
        // 2 show.
        assertFalse(filter.accepts(3, 'C', 'O', 'M', 'X'));
        assertFalse(filter.accepts(2, 'T', 'I', 'T', '2'));
    }
}
