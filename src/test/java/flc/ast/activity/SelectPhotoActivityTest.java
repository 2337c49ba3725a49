/*
 * Tests the media picker screen. Each test inserts photos and videos into Robolectric's MediaStore
 * through Gallery.insert, whose returned path is the one the picker reports. It then opens the
 * picker in one mode, waits for the list to fill, and taps list items and the action button.
 * Finally it checks the finishing result, the toast, the label, or the next screen started. The
 * mode is passed through the static SelectPhotoActivity.sEnterType, so it has to be written before
 * each activity is built.
 */
package flc.ast.activity;

import static flc.ast.TestState.await;
import static flc.ast.TestState.item;
import static flc.ast.TestState.tap;
import static flc.ast.TestState.toast;
import static flc.ast.activity.AlbumTests.nextStarted;
import static flc.ast.activity.AlbumTests.str;
import static flc.ast.activity.Gallery.insert;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import ysm.tmscgg.kgwpg.R;


/** The picker over media inserted into Robolectric's MediaStore, in the modes the album screens use. */
@RunWith(RobolectricTestRunner.class)
public class SelectPhotoActivityTest {

    /**
     * Runs before every test so that each test starts from the state TestState.reset sets up, not
     * from the static fields and media left by the test before.
     */
    @Before
    public void reset() throws Exception {
        flc.ast.TestState.reset();
    }

    private SelectPhotoActivity open(int mode, int count) {
        // Written before buildActivity because setup() runs creation at once, and creation is
        // where the activity can first read its mode.
        SelectPhotoActivity.sEnterType = mode;
        SelectPhotoActivity activity = Robolectric.buildActivity(SelectPhotoActivity.class).setup().get();
        // The list fills after setup returns, so the test polls until the adapter holds exactly
        // count items; count is how many inserted items the mode lists, e.g. mode 11 lists 2 of
        // three inserts (photos only).
        await(() -> activity.mDataBinding.rvList.getAdapter().getItemCount() == count);
        return activity;
    }

    @Test
    public void mode10ReturnsTheCheckedPhotosAndVideosInTheOrderTapped() throws Exception {
        String photo = insert("a.jpg", false, "2024-10-05T10:00");
        String video = insert("b.mp4", true, "2024-10-05T12:00");
        SelectPhotoActivity activity = open(10, 2);
        // With nothing checked, the action button neither returns nor closes.
        tap(activity.mDataBinding.tvAction);
        assertFalse(activity.isFinishing());

        // The list is newest first, so row 0 is b.mp4 (12:00) and row 1 is a.jpg; taps 1, 0, 1, 1
        // check a, check b, uncheck a, then check a again, which moves a behind b.
        tap(item(activity.mDataBinding.rvList, 1));
        tap(item(activity.mDataBinding.rvList, 0));
        tap(item(activity.mDataBinding.rvList, 1));
        tap(item(activity.mDataBinding.rvList, 1));
        assertEquals("Confirm（2）", activity.mDataBinding.tvAction.getText().toString());
        tap(activity.mDataBinding.tvAction);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The "data" extra is a serialized list in tap order, hence video before photo after the
        // retap traced above.
        assertEquals(Arrays.asList(video, photo), shadowOf(activity).getResultIntent().getSerializableExtra("data"));
    }

    @Test
    public void mode11ReturnsTheOnePathLastTapped() throws Exception {
        // Only the two photos are listed, newest first, so row 0 is c.jpg; tapping row 1 then row
        // 0 leaves just c, returned as a single String.
        insert("a.jpg", false, "2024-10-05T10:00");
        String newer = insert("c.jpg", false, "2024-10-06T10:00");
        insert("b.mp4", true, "2024-10-07T12:00");
        SelectPhotoActivity activity = open(11, 2);
        tap(item(activity.mDataBinding.rvList, 1));
        tap(item(activity.mDataBinding.rvList, 0));
        tap(activity.mDataBinding.tvAction);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(newer, shadowOf(activity).getResultIntent().getStringExtra("data"));
    }

    @Test
    public void noMediaShowsTheEmptyView() {
        SelectPhotoActivity activity = open(10, 0);
        // The empty view appears after loading ends, so the test waits for it before checking that
        // the list is hidden.
        await(() -> activity.mDataBinding.tvSubtitle.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.mDataBinding.rvList.getVisibility());
    }

    @Test
    public void pickCountRulesOfTheOtherModesGiveTheirHints() throws Exception {
        // Ten photos p0 to p9, one minute apart, so all ten are listed in mode 1.
        for (int i = 0; i < 10; i++) insert("p" + i + ".jpg", false, "2024-10-05T10:0" + i);
        // Collage: at least two, at most nine.
        SelectPhotoActivity collage = open(1, 10);
        tap(item(collage.mDataBinding.rvList, 0));
        // One checked photo is below the collage minimum of two, so the button only toasts.
        tap(collage.mDataBinding.tvAction);
        assertEquals(str(R.string.least_choose_two_pic_hint), toast());
        // Checking rows 1 to 9 would make ten; the tenth tap is refused with the nine-photo hint
        // and the label stays at 9.
        for (int i = 1; i < 10; i++) tap(item(collage.mDataBinding.rvList, i));
        assertEquals(str(R.string.max_nine_photo_hint), toast());
        assertEquals("Confirm（9）", collage.mDataBinding.tvAction.getText().toString());
        tap(collage.mDataBinding.tvAction);
        // Confirm hands the nine paths to PuzzlePhotoActivity through its static sPaths and starts
        // it; nextStarted gives the started class name, or null when nothing started.
        assertEquals(PuzzlePhotoActivity.class.getName(), nextStarted(collage));
        assertEquals(9, PuzzlePhotoActivity.sPaths.size());

        // Music album: at least two; one-photo modes: one tapped.
        SelectPhotoActivity music = open(9, 10);
        tap(item(music.mDataBinding.rvList, 0));
        tap(music.mDataBinding.tvAction);
        // Mode 9 also needs two, yet one checked gets the no_choose_hint toast and starts nothing.
        assertEquals(str(R.string.no_choose_hint), toast());
        assertNull(nextStarted(music));
        SelectPhotoActivity sticker = open(2, 10);
        // Mode 2 with nothing checked gets the same hint and the picker stays open.
        tap(sticker.mDataBinding.tvAction);
        assertEquals(str(R.string.no_choose_hint), toast());
        assertFalse(sticker.isFinishing());
    }
}
