/*
 * Tests the video editor end to end. Before each test ffmpeg renders a real 2-second 160x120 video
 * with a 3 kHz tone, and the editor is opened on it through the static
 * VideoEditActivity.editVideoPath. Tests open a tool panel from the rvFunc list, tap or drag in
 * that panel, then press apply. They wait until getMainPath names a new file, and measure that
 * file with ffprobe and ffmpeg run through TestState.run. The ffmpeg and ffprobe programs must
 * therefore be on the path of the machine running the tests.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static flc.ast.TestState.await;
import static flc.ast.TestState.idle;
import static flc.ast.TestState.item;
import static flc.ast.TestState.run;
import static flc.ast.TestState.toast;

import android.app.Dialog;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adapter.VideoFilterAdapter;
import flc.ast.TestState;
import flc.ast.bean.VideoFilterBean;
import flc.ast.view.BubbleSeekBar;
import ysm.tmscgg.kgwpg.R;

/** The video editor's jobs on a 2-second 160x120 video with a 3 kHz tone, made by ffmpeg. */
@RunWith(RobolectricTestRunner.class)
public class VideoEditActivityTest {
    /**
     * Holds the generated input and any extra test videos; JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private String video;
    private VideoEditActivity activity;

    @Before
    public void openEditor() throws Exception {
        flc.ast.TestState.reset();
        video = new File(tmp.getRoot(), "in.mp4").getPath();
        // testsrc gives a moving colour pattern at 25 frames per second; sine at 3000 Hz with
        // volume=4 gives a loud tone the music checks can tell apart from the music; -t 2 cuts
        // both to 2 s.
        run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=25", "-f", "lavfi",
                "-i", "sine=frequency=3000,volume=4", "-t", "2", "-pix_fmt", "yuv420p", video);
        // The shadow retriever reads no file, so the 2000 ms duration is registered for this path
        // so the editor can size its timeline.
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        VideoEditActivity.editVideoPath = video;
        activity = Robolectric.buildActivity(VideoEditActivity.class).setup().get();
        // Drains the main looper so that loading and layout finish and views have sizes before any
        // drag.
        idle();
    }

    @Test
    public void trimKeepsTheRangeBetweenTheHandles() throws Exception {
        View track = activity.findViewById(R.id.bottomTrackView);
        // Handle positions are fractions of the track width on a 2 s timeline, so 0.25 is 0.5 s
        // and 0.75 is 1.5 s, leaving 1.0 s.
        drag(track, 0.5f, 0.25f);   // left handle to 0.5 s
        drag(track, 0.9f, 0.75f);   // right handle to 1.5 s
        String out = applyAndAwait();
        assertEquals(1.0, duration(out), 0.15);
        // Applying an edit returns the editor to MODE_NONE.
        assertEquals(VideoEditActivity.MODE_NONE, activity.mode);
    }

    @Test
    public void trimWithoutARangeOnlyHints() {
        // The trim panel is open from the start, since no tab is tapped; with no range it only
        // shows the tip and keeps the input.
        apply();
        assertEquals(activity.getString(R.string.video_tailor_tips), toast());
        assertEquals(video, activity.getMainPath());
    }

    @Test
    public void filterListStartsWithOriginalAndSkipsTheThirdName() {
        tapTab(1);
        VideoFilterAdapter adapter = (VideoFilterAdapter) ((RecyclerView) activity.findViewById(R.id.rvPicFilter)).getAdapter();
        String[] names = activity.getResources().getStringArray(R.array.video_filter);
        List<String> shown = new ArrayList<>();
        for (VideoFilterBean bean : adapter.getData()) shown.add(bean.getName());
        // Names from the video_filter array at index 0, 1 and then 3 to 7; index 2 is not shown.
        assertEquals(Arrays.asList(names[0], names[1], names[3], names[4], names[5], names[6], names[7]), shown);
        assertEquals("", adapter.getItem(0).getFilter());
        // The picked tool's name shows in the title.
        assertEquals(activity.getResources().getStringArray(R.array.video_edit)[1],
                ((TextView) activity.findViewById(R.id.tvSel)).getText().toString());
    }

    @Test
    public void greyFilterTakesTheColourOut() throws Exception {
        tapTab(1);
        // Row 1 is the grey filter; its preview has to finish before apply.
        tapAndAwaitPreview(R.id.rvPicFilter, 1);
        String out = applyAndAwait();
        assertEquals(2.0, duration(out), 0.15);
        byte[] frame = firstFrame(out);
        // Bytes past 160*120 = 19200 are the U and V planes; a grey picture has them at 128,
        // allowed to be off by 2.
        for (int i = 160 * 120; i < frame.length; i++) assertEquals(128, frame[i] & 0xFF, 2);
    }

    @Test
    public void originalAfterAPreviewKeepsTheVideo() throws Exception {
        tapTab(1);
        tapAndAwaitPreview(R.id.rvPicFilter, 1);
        // Row 0 after a preview goes back to the input, so apply keeps the same path.
        tap(R.id.rvPicFilter, 0);
        apply();
        assertEquals(video, activity.getMainPath());
        assertEquals(VideoEditActivity.MODE_NONE, activity.mode);
    }

    @Test
    public void backFromAPanelLeavesTheVideo() throws Exception {
        tapTab(1);
        tapAndAwaitPreview(R.id.rvPicFilter, 1);
        // Back inside a panel drops the preview and closes the panel, not the screen.
        activity.findViewById(R.id.ivBack).performClick();
        assertEquals(video, activity.getMainPath());
        assertEquals(VideoEditActivity.MODE_NONE, activity.mode);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void failedEditShowsTheFilterToast() throws Exception {
        File broken = tmp.newFile("broken.mp4");
        // An empty file swapped in after opening makes the filter job fail; the toast is awaited
        // because it arrives only when the job ends.
        VideoEditActivity.editVideoPath = broken.getPath();
        tapTab(1);
        tap(R.id.rvPicFilter, 1);
        String fail = activity.getString(R.string.video_filter_fail);
        await(() -> fail.equals(toast()));
        assertEquals(broken.getPath(), activity.getMainPath());
    }

    @Test
    public void musicIsMixedWithOrWithoutTheOriginalSound() throws Exception {
        tapTab(2);
        // Tab 2 is music; row 0 is the first bundled track, mixed with the video's own sound at
        // first.
        tapAndAwaitPreview(R.id.rvVideoMusic, 0);
        String with = applyAndAwait();
        assertSoundEndsWithPicture(with, 2.0);
        // The 3 kHz tone survives the mix, so its peak stays above -25 dB.
        assertTrue(toneLevel(with) > -25);

        tapTab(2);
        // llClose turns the video's own sound off before the next mix, so the tone falls below -35
        // dB.
        activity.findViewById(R.id.llClose).performClick();
        tapAndAwaitPreview(R.id.rvVideoMusic, 0);
        String without = applyAndAwait();
        assertSoundEndsWithPicture(without, 2.0);
        assertTrue(toneLevel(without) < -35);
    }

    @Test
    public void musicGoesUnderAVideoWithoutSound() throws Exception {
        String silent = new File(tmp.getRoot(), "silent.mp4").getPath();
        // No audio input, so this 3 s video has a picture stream only; the music must still end at
        // 3 s.
        run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=25", "-t", "3",
                "-pix_fmt", "yuv420p", silent);
        VideoEditActivity.editVideoPath = silent;
        activity = Robolectric.buildActivity(VideoEditActivity.class).setup().get();
        tapTab(2);
        tapAndAwaitPreview(R.id.rvVideoMusic, 0);
        assertSoundEndsWithPicture(applyAndAwait(), 3.0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void textIsDrawnIntoTheVideo() throws Exception {
        tapTab(3);
        ((TextView) activity.findViewById(R.id.etText)).setText("HHHH");
        // The typed text is moved into the frame (the sticker only takes drags once it has text).
        drag(activity.findViewById(R.id.txtStickerView), 0.5f, 0.5f, 0.25f, 0.25f);
        String out = applyAndAwait();
        assertEquals(Arrays.asList("video", "audio"), streams(out));
        assertEquals(2.0, duration(out), 0.15);
        assertEquals(View.GONE, activity.findViewById(R.id.txtStickerView).getVisibility());
        byte[] before = firstFrame(video), after = firstFrame(out);
        int dark = 0;
        // Counts luma pixels that were bright in the input and are dark in the output; over 30
        // means text was drawn, not just the frame copied.
        for (int i = 0; i < 160 * 120; i++) if ((after[i] & 0xFF) < 40 && (before[i] & 0xFF) > 80) dark++;
        assertTrue("text pixels: " + dark, dark > 30);
    }

    @Test
    public void speedBarStartsAt1AndItsEndMakesTheVideo4TimesFaster() throws Exception {
        // Tab 4 is speed; the bar starts at 1x, and a drag from its middle to its right end
        // reaches 4x.
        tapTab(4);
        BubbleSeekBar bar = activity.findViewById(R.id.sbarSpeed);
        assertEquals(1.0f, bar.speed, 0f);
        drag(bar, 0.5f, 1f);
        assertEquals(4.0f, bar.speed, 0.001f);
        String out = applyAndAwait();
        // 2 s at 4x gives 0.5 s, and the sound is kept.
        assertEquals(0.5, duration(out), 0.15);
        assertEquals(Arrays.asList("video", "audio"), streams(out));
    }

    @Test
    public void aReturnGoesOnWhereTheVideoWasAndClosingReleasesThePlayer() {
        ActivityController<VideoEditActivity> screen = Robolectric.buildActivity(VideoEditActivity.class).setup();
        // The view with id videoView holds the player as its first child.
        VideoView picture = (VideoView) ((ViewGroup) screen.get().findViewById(R.id.videoView)).getChildAt(0);
        ShadowVideoView player = Shadows.shadowOf(picture);
        picture.seekTo(1500);   // the video has played on to 1.5 s
        // A full leave-and-return cycle must come back at 1500 ms and playing; destroy then leaves
        // the shadow player stopped.
        screen.pause().stop().restart().start().resume();
        assertEquals(1500, picture.getCurrentPosition());
        assertTrue(picture.isPlaying());
        screen.pause().stop().destroy();
        assertEquals(ShadowVideoView.STOP, player.getCurrentVideoState());
    }

    // --- helpers

    private void tapTab(int pos) {
        // Tool positions in rvFunc as the tests use them: 1 filter, 2 music, 3 text, 4 speed.
        tap(R.id.rvFunc, pos);
    }

    private void tap(int listId, int pos) {
        TestState.tap(item(activity.findViewById(listId), pos));
    }

    /** Taps an item whose edit makes a preview, and waits until its progress dialog is gone. */
    private void tapAndAwaitPreview(int listId, int pos) throws Exception {
        tap(listId, pos);
        // Taken right after the tap, so the tap must have shown the progress dialog; the test then
        // waits until it closes.
        Dialog progress = ShadowDialog.getLatestDialog();
        await(() -> !progress.isShowing());
    }

    private void apply() {
        TestState.tap(activity.findViewById(R.id.tvApply));
    }

    /** Applies the panel's edit and waits until the editor shows a new main video. */
    private String applyAndAwait() throws Exception {
        // Captured before apply so the wait ends only when the main path names a different file.
        String before = activity.getMainPath();
        apply();
        await(() -> !before.equals(activity.getMainPath()));
        return activity.getMainPath();
    }

    private void drag(View view, float from, float to) {
        drag(view, from, 0.5f, to, 0.5f);
    }

    /** A finger from (x0, y0) to (x1, y1), as fractions of the view's size. */
    private void drag(View view, float x0, float y0, float x1, float y1) {
        // Fractions become pixels, so the view must already have a size from layout.
        int w = view.getWidth(), h = view.getHeight();
        TestState.drag(view, w * x0, h * y0, w * x1, h * y1);
    }

    private static double duration(String file) throws Exception {
        // nw=1:nk=1 prints only the value, e.g. "2.000000", which parses directly.
        return Double.parseDouble(new String(run("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "default=nw=1:nk=1", file)).trim());
    }

    /** The file holds a picture of this length and a sound that ends with it (within two frames). */
    private static void assertSoundEndsWithPicture(String file, double seconds) throws Exception {
        // csv=p=0 prints one line per stream such as "video,2.000000"; the stream order is checked
        // below.
        String[] streams = new String(run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type,duration",
                "-of", "csv=p=0", file)).trim().split("\\s+");
        assertEquals(2, streams.length);
        assertTrue(streams[0].startsWith("video,") && streams[1].startsWith("audio,"));
        // substring(6) drops "video," and "audio,", both six characters; 0.08 s is two frames at
        // 25 fps (0.04 s each).
        assertEquals(seconds, Double.parseDouble(streams[0].substring(6)), 0.08);
        assertEquals(seconds, Double.parseDouble(streams[1].substring(6)), 0.08);
    }

    /** The first picture's planes, yuv420p: 160x120 luma, then the two chroma planes. */
    private static byte[] firstFrame(String file) throws Exception {
        // Writes the first frame as raw yuv420p to stdout: 19200 luma bytes, then two 80x60 chroma
        // planes of 4800, 28800 in all.
        return run("ffmpeg", "-v", "error", "-i", file, "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "yuv420p", "-");
    }

    private static List<String> streams(String file) throws Exception {
        // One codec type per line, in stream order, e.g. ["video", "audio"].
        return Arrays.asList(new String(run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type",
                "-of", "default=nw=1:nk=1", file)).trim().split("\\s+"));
    }

    /** Peak level (dB) of the sound above 2.5 kHz: the test video's own tone, not the bundled music. */
    private static double toneLevel(String file) throws Exception {
        // Two passes of the 2500 Hz high-pass cut the bundled music harder than one; volumedetect
        // then reports the peak of what remains.
        String log = new String(run("ffmpeg", "-i", file, "-af", "highpass=f=2500,highpass=f=2500,volumedetect",
                "-f", "null", "-"));
        // 11 is the length of "max_volume:"; the number runs to "dB", e.g. " -20.3 " gives -20.3.
        String max = log.substring(log.indexOf("max_volume:") + 11);
        return Double.parseDouble(max.substring(0, max.indexOf("dB")).trim());
    }
}
