/*
 * Exercises TypedFactory, whose int kind picks its behaviour. Some kinds build extractors, a data
 * source or a camera surface; others rebuild player objects from Bundles whose keys are decimal
 * strings. Robolectric lets Bundle, Surface and ScanResult work off-device.
 */
package app.camera;

import static org.junit.Assert.*;

import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.SurfaceRequest;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import codec.CodecDescriptor;
import player.MediaTimeline;
import selection.TrackOverride;

@RunWith(RobolectricTestRunner.class)
public class TypedFactoryTest {

    /**
     * ZERO answers a 640x480 SurfaceRequest with a surface that stays valid until the request's
     * deferrable surface is closed.
     */
    @Test
    public void providesATextureSurfaceOfTheRequestedSizeAndReleasesItAfterUse() throws Exception {
        SurfaceRequest request = new SurfaceRequest(new Size(640, 480), null, () -> { });
        TypedFactory.ZERO.onSurfaceRequested(request);
        assertTrue(request.isServiced());
        Surface surface = request.getDeferrableSurface().getSurface().get();
        assertTrue(surface.isValid());
        request.getDeferrableSurface().close();
        assertFalse(surface.isValid());
    }

    @Test
    public void extractorsByType() {
        // Kinds 5, 6 and TEN each put a different extractor type first, through both the
        // no-argument and the two-argument createExtractors. ZERO also makes the data source.
        assertTrue(new TypedFactory(5).createExtractors()[0] instanceof basic.BasicExtractor);
        assertTrue(new TypedFactory(6).createExtractors(null, null)[0] instanceof fragmented.FragmentedExtractor);
        assertTrue(TypedFactory.TEN.createExtractors()[0] instanceof stream.StreamExtractor);
        assertTrue(TypedFactory.ZERO.createDataSource() instanceof upstream.DefaultDataReader);
    }

    @Test
    public void codecPriorityPrefersSoftwareDecoders() {
        // The first decoder name scores 1 and the second 0, so the first is ranked above the
        // second.
        assertEquals(1, TypedFactory.ZERO.getCodecPriority(new CodecDescriptor("OMX.google.raw.decoder")));
        // -1 only below SDK 26; this runs on 35.
        assertEquals(0, TypedFactory.ZERO.getCodecPriority(new CodecDescriptor("OMX.MTK.AUDIO.DECODER.RAW")));
    }

    @Test
    public void mapsScanResultsToBssidAndNotifiesSeeks() {
        ScanResult scan = new ScanResult();
        scan.BSSID = "02:00:00:00:00:01";
        // apply maps a ScanResult to its BSSID string.
        assertEquals("02:00:00:00:00:01", TypedFactory.ZERO.apply(scan));
        int[] seeks = {0};
        // invoke calls the given listener exactly once; the one-element array lets the lambda
        // count.
        TypedFactory.ZERO.invoke((player.PlayerEvents.Listener) () -> seeks[0]++);
        assertEquals(1, seeks[0]);
    }

    @Test
    public void clippingDefaultsAndRejectedValues() {
        // An empty Bundle gives start 0, end Long.MIN_VALUE and all three flags false.
        media.MediaEntry.Clipping clip = (media.MediaEntry.Clipping) TypedFactory.TWO.fromBundle(new Bundle());
        assertEquals(0L, clip.startPositionMs);
        assertEquals(Long.MIN_VALUE, clip.endPositionMs);
        assertFalse(clip.relativeToLiveWindow || clip.relativeToDefaultPosition || clip.startsAtKeyFrame);
        Bundle negativeStart = new Bundle();
        negativeStart.putLong("0", -1L);
        // A start under "0" must not be negative. An end of -5 under "1" is refused too, even
        // though the default end, Long.MIN_VALUE, is itself negative.
        assertThrows(IllegalArgumentException.class, () -> TypedFactory.TWO.fromBundle(negativeStart));
        Bundle negativeEnd = new Bundle();
        negativeEnd.putLong("1", -5L);
        assertThrows(IllegalArgumentException.class, () -> TypedFactory.TWO.fromBundle(negativeEnd));
    }

    @Test
    public void playbackSettingsAndVideoSizeDefaults() {
        // Kind 3 rebuilds playback parameters with speed and pitch of 1 when their keys are
        // absent. SEVEN gives a zero-sized video with a pixel ratio of 1.
        com.google.android.exoplayer2.PlaybackParameters settings = (com.google.android.exoplayer2.PlaybackParameters) new TypedFactory(3).fromBundle(new Bundle());
        assertEquals(1f, settings.speed, 0f);
        assertEquals(1f, settings.pitch, 0f);
        com.google.android.exoplayer2.video.VideoSize size = (com.google.android.exoplayer2.video.VideoSize) TypedFactory.SEVEN.fromBundle(new Bundle());
        assertEquals(0, size.width + size.height + size.unappliedRotationDegrees);
        assertEquals(1f, size.pixelWidthHeightRatio, 0f);
    }

    @Test
    public void timelineWithoutShuffleKeepsWindowOrder() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("0", new ArrayList<>(Arrays.asList(new Bundle(), new Bundle(), new Bundle())));
        // Three empty window Bundles under "0" make three windows. With no shuffle order stored,
        // the shuffled indices follow window order 0, 1, 2.
        MediaTimeline.RestoredTimeline timeline = (MediaTimeline.RestoredTimeline) new TypedFactory(4).fromBundle(bundle);
        assertEquals(3, timeline.windows.size());
        assertArrayEquals(new int[] {0, 1, 2}, timeline.shuffledWindowIndices);
    }

    @Test
    public void adGroupDefaults() {
        // An empty Bundle gives a count of -1, zero times, and empty state, URI and duration
        // arrays.
        ads.AdSchedule.AdGroup group = (ads.AdSchedule.AdGroup) TypedFactory.NINE.fromBundle(new Bundle());
        assertEquals(-1, group.count);
        assertEquals(0L, group.timeUs + group.contentResumeOffsetUs);
        assertEquals(0, group.states.length + group.uris.length + group.durationsUs.length);
    }

    @Test
    public void trackOverrideNeedsGroupAndIndices() {
        Bundle bundle = new Bundle();
        Bundle group = new Bundle();
        group.putString("1", "video");
        bundle.putBundle("0", group);
        // The group id comes from "1" inside the group Bundle under "0". Without the index array
        // under "1", the rebuild fails with NullPointerException.
        assertThrows(NullPointerException.class, () -> TypedFactory.TEN.fromBundle(bundle));
        bundle.putIntArray("1", new int[0]);
        TrackOverride override = (TrackOverride) TypedFactory.TEN.fromBundle(bundle);
        assertEquals("video", override.mediaTrackGroup.id);
        // An empty index array gives the shared Collections.emptyList() instance, and {2, 0} keeps
        // its order unsorted.
        assertSame(Collections.emptyList(), override.trackIndices);
        bundle.putIntArray("1", new int[] {2, 0});
        assertEquals(Arrays.asList(2, 0), ((TrackOverride) TypedFactory.TEN.fromBundle(bundle)).trackIndices);
        // A Bundle without the group under "0" fails the same way.
        assertThrows(NullPointerException.class, () -> TypedFactory.TEN.fromBundle(new Bundle()));
    }
}
