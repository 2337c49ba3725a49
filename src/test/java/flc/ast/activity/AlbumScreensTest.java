/*
 * Exercises the album screens end to end under Robolectric: creating, renaming and deleting
 * albums, picking covers, album detail with selection, adding paths to albums, photo and video
 * detail, and the home previews. Tests seed storage with store and album and drive the UI with the
 * shared tap, item and await steps. They answer the photo picker with pick and read results back
 * through albums(), collects(), toasts and the next started activity. Static fields such as
 * CreatePrivacyAlbumActivity.albumId, AddAlbumActivity.sListPath and
 * PhotoDetailActivity.sPhotoPath carry input into a screen before it is built and are read back as
 * output; they outlive a single test in one JVM.
 */
package flc.ast.activity;

import static flc.ast.TestState.*;
import static flc.ast.activity.AlbumTests.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.VideoView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import app.binding.MediaGroupItemBaseBinding;
import bean.AlbumItem;
import flc.ast.HomeActivity;
import flc.ast.dialog.AddAlbumDialog;
import flc.ast.fragment.HomeFragment;
import ysm.tmscgg.kgwpg.R;

@RunWith(RobolectricTestRunner.class)
public class AlbumScreensTest {

    /**
     * Every test first calls AlbumTests.reset(), because storage and the static fields above are
     * shared across tests.
     */
    @Before
    public void setUp() throws Exception {
        AlbumTests.reset();
    }

    @Test
    public void createAlbumFromTheHomeTabThenRenameAndDeleteIt() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The local-album tile sits on the home fragment in flFragment. Tapping it starts
        // LocalAlbumActivity, which open returns as a controller so it can be paused and resumed
        // later.
        tap(((HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.flFragment)).mDataBinding.flLocalAlbum);
        ActivityController<LocalAlbumActivity> controller = open(home);
        LocalAlbumActivity screen = controller.get();
        // With nothing stored, the empty-state image shows.
        assertEquals(View.VISIBLE, screen.mDataBinding.ivNotData.getVisibility());

        tap(screen.mDataBinding.ivAdd);
        AddAlbumDialog dialog = (AddAlbumDialog) ShadowDialog.getLatestDialog();
        // Row 0 of the dialog's list opens the picker, entered here with type 10, against 11 when
        // a cover is picked.
        tap(item(dialog.mDataBinding.rvDialogAddAlbumList, 0));
        assertEquals(10, SelectPhotoActivity.sEnterType);
        // The picks repeat /s/a.jpg. The stored album keeps it once, in first-pick order, takes
        // the first path as its cover and gets type 2, the type the local list shows.
        pick(screen, "/s/a.jpg", "/s/b.mp4", "/s/a.jpg");
        dialog.etName.setText("Trip");
        tap(dialog.mDataBinding.ivAdd);

        AlbumItem made = albums().get(0);
        assertEquals(Arrays.asList("/s/a.jpg", "/s/b.mp4"), made.paths);
        assertEquals("/s/a.jpg", made.cover);
        assertEquals(2, made.type);
        // Adding the album also opens its detail screen, which shows the name and both paths.
        CreatePrivacyAlbumActivity opened = follow(screen);
        assertEquals("Trip", opened.mDataBinding.tvAlbumName.getText().toString());
        assertEquals(2, opened.mDataBinding.rvPhoto.getAdapter().getItemCount());

        // Rows are read only after a pause and resume, the point at which the list shows the
        // stored album.
        controller.pause().resume();
        View albumRow = item(screen.mDataBinding.rvList, 0);
        tap(albumRow.findViewById(R.id.ivRename));
        Dialog rename = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) rename.findViewById(R.id.etName)).setText("Summer");
        tap(rename.findViewById(R.id.ivConfirm));
        assertEquals("Summer", albums().get(0).name);

        tap(item(screen.mDataBinding.rvList, 0).findViewById(R.id.ivDelete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ivConfirm));
        // Confirming the delete empties storage and brings the empty-state image back.
        assertTrue(albums().isEmpty());
        assertEquals(View.VISIBLE, screen.mDataBinding.ivNotData.getVisibility());
    }

    @Test
    public void emptyNameOrNoPicksGiveTheHintAndStoreNothing() {
        LocalAlbumActivity screen = Robolectric.buildActivity(LocalAlbumActivity.class).setup().get();
        tap(screen.mDataBinding.ivAdd);
        AddAlbumDialog dialog = (AddAlbumDialog) ShadowDialog.getLatestDialog();
        // Without a name the tap gives the name hint. With a name but no picks it gives the second
        // hint, and albums() stays null, so nothing was stored.
        tap(dialog.mDataBinding.ivAdd);
        assertEquals(str(R.string.please_input_album_name_hint), toast());
        dialog.etName.setText("Trip");
        tap(dialog.mDataBinding.ivAdd);
        assertEquals("Add at least one photo or video", toast());
        assertNull(albums());
        tap(item(dialog.mDataBinding.rvDialogAddAlbumList, 0));
        pick(screen, "/s/a.jpg");
        // listAdd starts with an empty-string entry, the row that opens the picker, and picks are
        // appended after it.
        assertEquals(Arrays.asList("", "/s/a.jpg"), dialog.listAdd);

        // Opening the dialog again resets it to that single entry, both in listAdd and in the
        // adapter.
        tap(screen.mDataBinding.ivAdd);
        assertEquals(Arrays.asList(""), dialog.listAdd);
        assertEquals(1, dialog.addAdapter.getData().size());
    }

    @Test
    public void coverPickedForARowAndLocalListShowsOnlyType2() {
        // Storage holds a type-1 album with an empty name first and a type-2 album second; only
        // the type-2 album is listed.
        store(album("p", 1, "", "/s/hidden.jpg"), album("l", 2, "Home", "/s/a.jpg"));
        LocalAlbumActivity screen = Robolectric.buildActivity(LocalAlbumActivity.class).setup().get();
        assertEquals(1, screen.mDataBinding.rvList.getAdapter().getItemCount());

        tap(item(screen.mDataBinding.rvList, 0).findViewById(R.id.ivCover));
        assertEquals(11, SelectPhotoActivity.sEnterType);
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The picker answers with the new path in the "data" extra. The listed row is row 0, yet
        // the change lands on storage index 1 because the unlisted type-1 album comes first; that
        // album's cover stays.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("data", "/s/new.jpg"));
        assertEquals("Album updated", toast());
        assertEquals("/s/new.jpg", albums().get(1).cover);
        assertEquals("/s/hidden.jpg", albums().get(0).cover);

        // Tapping the row itself stores the album id in CreatePrivacyAlbumActivity.albumId and
        // starts that screen.
        tap(item(screen.mDataBinding.rvList, 0));
        assertEquals("l", CreatePrivacyAlbumActivity.albumId);
        assertEquals(CreatePrivacyAlbumActivity.class.getName(), nextStarted(screen));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anAlbumRowKeepsItsCountsClearOfItsButtonsOnANarrowScreen() {
        // A long name and three paths fill the row on the narrow screen configured above, and
        // native graphics gives real text measurement for the layout.
        store(album("l", 2, "Holiday by the sea", "/s/a.jpg", "/s/b.jpg", "/s/c.mp4"));
        LocalAlbumActivity screen = Robolectric.buildActivity(LocalAlbumActivity.class).setup().visible().get();
        // visible() lays out the list, so the first row already exists as child 0 without
        // scrolling.
        View row = screen.mDataBinding.rvList.getChildAt(0);
        Rect buttons = onScreen(row.findViewById(R.id.ivRename));
        assertFalse(Rect.intersects(onScreen(row.findViewById(R.id.tvPic)), buttons));
        assertFalse(Rect.intersects(onScreen(row.findViewById(R.id.tvVideo)), buttons));
    }

    /**
     * Returns the view's bounds in screen coordinates, its on-screen top-left plus its width and
     * height, so views under different parents can be compared.
     */
    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    @Test
    public void albumDetailShowsCountsAddsSelectsFavouritesAndDeletes() {
        // Three paths give 2 photos (a.jpg, c.png) and 1 video (b.mp4), as the count texts below
        // show.
        store(album("d", 2, "Trip", "/s/a.jpg", "/s/b.mp4", "/s/c.png"));
        CreatePrivacyAlbumActivity.albumId = "d";
        CreatePrivacyAlbumActivity screen = Robolectric.buildActivity(CreatePrivacyAlbumActivity.class).setup().get();
        assertEquals("Trip", screen.mDataBinding.tvAlbumName.getText().toString());
        assertEquals("2 photos", screen.mDataBinding.tvPicCount.getText().toString());
        assertEquals("1 videos", screen.mDataBinding.tvVideoCount.getText().toString());

        tap(screen.mDataBinding.ivAdd);
        // Adding from the detail screen appends both picks and keeps a second /s/a.jpg; unlike
        // album creation, duplicates are not dropped here.
        pick(screen, "/s/d.jpg", "/s/a.jpg");
        assertEquals(Arrays.asList("/s/a.jpg", "/s/b.mp4", "/s/c.png", "/s/d.jpg", "/s/a.jpg"), albums().get(0).paths);

        // A long click enters selection mode without selecting its own row: after row 1 is tapped,
        // only /s/b.mp4 is shared and favourited.
        item(screen.mDataBinding.rvPhoto, 0).performLongClick();
        assertEquals(View.VISIBLE, screen.mDataBinding.modifyMenuLayout.getVisibility());
        tap(item(screen.mDataBinding.rvPhoto, 1));
        tap(screen.mDataBinding.ivShare);
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(1, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        // Favouriting the selection also leaves selection mode, hiding the menu.
        tap(screen.mDataBinding.ivCollect);
        assertEquals(Arrays.asList("/s/b.mp4"), collects().get(0).paths);
        assertEquals(View.GONE, screen.mDataBinding.modifyMenuLayout.getVisibility());

        item(screen.mDataBinding.rvPhoto, 0).performLongClick();
        // Select all, then delete and confirm through the dialog button found by its text; this
        // empties the album and hides the photo list.
        tap(screen.mDataBinding.ivAll);
        tap(screen.mDataBinding.ivDelete);
        tap(withText(screen.getWindow().getDecorView(), str(R.string.confirm_text)));
        assertTrue(albums().get(0).paths.isEmpty());
        assertEquals(View.GONE, screen.mDataBinding.rvPhoto.getVisibility());
    }

    @Test
    public void addToAlbumMergesWithoutDuplicatesOrAddsToPrivacyOrANewAlbum() {
        store(album("x", 2, "Trip", "/s/a.jpg", "/s/b.jpg"), album("p", 1, "", "/s/z.jpg"));
        // The paths to add arrive in a static field before the screen is built. Rows are one
        // privacy entry followed by the type-2 albums: 1 + 1 = 2 now, and 3 after "New" is added.
        AddAlbumActivity.sListPath = Arrays.asList("/s/b.jpg", "/s/c.jpg");
        AddAlbumActivity screen = Robolectric.buildActivity(AddAlbumActivity.class).setup().get();
        assertEquals(2, screen.mDataBinding.listView.getAdapter().getItemCount());

        tap(item(screen.mDataBinding.listView, 0));
        // Row 0 stores the paths as a new type-1 album, third in storage, and shows the privacy
        // success hint.
        assertEquals(1, albums().get(2).type);
        assertEquals(Arrays.asList("/s/b.jpg", "/s/c.jpg"), albums().get(2).paths);
        assertEquals(str(R.string.privacy_success_hint), toast());

        tap(screen.mDataBinding.addIcon);
        AddAlbumDialog dialog = (AddAlbumDialog) ShadowDialog.getLatestDialog();
        tap(item(dialog.mDataBinding.rvDialogAddAlbumList, 0));
        pick(screen, "/s/n.jpg");
        dialog.etName.setText("New");
        tap(dialog.mDataBinding.ivAdd);
        assertEquals("New", albums().get(3).name);
        assertEquals(3, screen.mDataBinding.listView.getAdapter().getItemCount());

        // Row 1 is album x. /s/b.jpg is already in it, so merging adds only /s/c.jpg, giving a, b,
        // c; the screen then opens x and finishes.
        tap(item(screen.mDataBinding.listView, 1));
        assertEquals(Arrays.asList("/s/a.jpg", "/s/b.jpg", "/s/c.jpg"), albums().get(0).paths);
        assertEquals("x", CreatePrivacyAlbumActivity.albumId);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void photoDetailFavouritesSharesAndReturnsDelete() throws Exception {
        // An 8x6 photo whose modification time is set so that the detail screen shows 14:30 as
        // hours and minutes.
        String photo = Gallery.photo("a", 8, 6, 0);
        new java.io.File(photo).setLastModified(java.time.LocalDateTime.of(2024, 5, 1, 14, 30, 7)
                .atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
        PhotoDetailActivity.sPhotoPath = photo;
        PhotoDetailActivity screen = Robolectric.buildActivity(PhotoDetailActivity.class).setup().get();
        assertEquals(View.VISIBLE, screen.mDataBinding.imageView.getVisibility());
        assertEquals("14:30", screen.mDataBinding.tvTime.getText().toString());

        tap(screen.mDataBinding.ivCollect);
        // The test lets 600 ms pass after each favourite tap before reading favourites; the second
        // tap removes the photo again.
        elapse(600);
        assertEquals(Arrays.asList(photo), collects().get(0).paths);
        tap(screen.mDataBinding.ivCollect);
        elapse(600);
        assertTrue(collects().get(0).paths.isEmpty());

        tap(screen.mDataBinding.ivShare);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // Adding to an album passes the photo path through AddAlbumActivity.sListPath.
        tap(screen.mDataBinding.ivAddAlbum);
        assertEquals(Arrays.asList(photo), AddAlbumActivity.sListPath);

        // Deleting ends the screen with RESULT_OK, which the album detail treats as a request to
        // drop the path, as the next test shows.
        tap(screen.mDataBinding.ivDelete);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void detailDeleteResultDropsThePathAndTheSelectionMovesOn() {
        store(album("d", 2, "Trip", "/s/a.jpg", "/s/b.jpg"));
        CreatePrivacyAlbumActivity.albumId = "d";
        CreatePrivacyAlbumActivity screen = Robolectric.buildActivity(CreatePrivacyAlbumActivity.class).setup().get();
        // Tapping row 1 hands /s/b.jpg to the detail screen and starts it for a result; answering
        // RESULT_OK removes that path from the album.
        tap(item(screen.mDataBinding.rvPhoto, 1));
        assertEquals("/s/b.jpg", PhotoDetailActivity.sPhotoPath);
        Intent detail = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(detail, Activity.RESULT_OK, null);
        assertEquals(Arrays.asList("/s/a.jpg"), albums().get(0).paths);

        // A long click and then a tap on row 0 select /s/a.jpg, the only path left. Output sends
        // it to AddAlbumActivity and closes this screen.
        item(screen.mDataBinding.rvPhoto, 0).performLongClick();
        tap(item(screen.mDataBinding.rvPhoto, 0));
        tap(screen.mDataBinding.ivOutPut);
        assertEquals(Arrays.asList("/s/a.jpg"), AddAlbumActivity.sListPath);
        assertEquals(AddAlbumActivity.class.getName(), nextStarted(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void videoDetailPlaysEditsAndLeavesOnAPlayError() throws Exception {
        // An .mp4 path makes the detail screen play the video in its player rather than show an
        // image.
        PhotoDetailActivity.sPhotoPath = "/s/clip.mp4";
        PhotoDetailActivity detail = Robolectric.buildActivity(PhotoDetailActivity.class).setup().get();
        VideoView video = (VideoView) detail.mDataBinding.videoPlayer.getChildAt(0);
        assertEquals("/s/clip.mp4", shadowOf(video).getVideoPath());
        assertTrue(video.isPlaying());
        tap(detail.mDataBinding.ivEdit);
        VideoEditActivity editor = follow(detail);
        assertEquals("/s/clip.mp4", shadowOf((VideoView) editor.mDataBinding.videoView.getChildAt(0)).getVideoPath());
        // Firing the player's error listener shows the video error hint and finishes the detail
        // screen.
        shadowOf(video).getOnErrorListener().onError(null, 1, 0);
        assertEquals(str(R.string.video_error_hint), toast());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void homeTimelineOpensThePictureAndVideoPreviews() throws Exception {
        // One photo and one video are placed in the gallery, and media read permissions are
        // granted before the home screen is built.
        Gallery.photo("p", 8, 6, 0);
        String clip = Gallery.insert("v.mp4", true, "1999-10-04T10:00");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView days = ((HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.flFragment)).mDataBinding.rvList;
        // The timeline fills in later, so the test runs the main thread until the adapter holds
        // two day groups.
        await(() -> days.getAdapter() != null && days.getAdapter().getItemCount() == 2);

        // The first item of the first group opens the picture preview; the first item of the
        // second group opens the video preview.
        tap(item(((MediaGroupItemBaseBinding) DataBindingUtil.getBinding(item(days, 0))).recyclerView, 0));
        PicPreviewActivity picture = follow(home);
        await(() -> picture.mDataBinding.imageView.getDrawable() != null);
        Drawable shown = picture.mDataBinding.imageView.getDrawable();
        // The 8x6 photo has ratio 8 / 6 = 1.333, and the drawable's intrinsic size must keep it
        // within 0.01.
        assertEquals(8 / 6f, shown.getIntrinsicWidth() / (float) shown.getIntrinsicHeight(), 0.01);

        tap(item(((MediaGroupItemBaseBinding) DataBindingUtil.getBinding(item(days, 1))).recyclerView, 0));
        VideoPreviewActivity preview = follow(home);
        VideoView video = (VideoView) preview.mDataBinding.player.getChildAt(0);
        assertEquals(clip, shadowOf(video).getVideoPath());
        assertTrue(video.isPlaying());
        // The preview player's own back button is hidden.
        assertEquals(View.GONE, preview.mDataBinding.player.getBackButton().getVisibility());
    }
}
