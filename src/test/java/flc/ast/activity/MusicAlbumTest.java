/*
 * Drives the music album feature under Robolectric. The first test goes from the home screen's
 * music tab through the photo picker, the album editor and the preview screen, and probes the
 * rendered video with ffprobe and ffmpeg before saving it. The second test works on the
 * saved-album list: rename rules, delete confirmation, share, open, and delete from the detail
 * screen. The third checks the preview screen's naming rules and its exit on a player error.
 * Screens hand paths to each other through static fields such as MusicPreviewActivity.sVideoPath
 * and MusicAlbumDetailActivity.sMusicAlbumPath, and all three tests work in the albums folder.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static flc.ast.TestState.await;
import static flc.ast.TestState.item;
import static flc.ast.TestState.page;
import static flc.ast.TestState.run;
import static flc.ast.TestState.tap;
import static flc.ast.TestState.toast;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import app.media.adapter.MusicListAdapter;
import flc.ast.HomeActivity;
import flc.ast.fragment.MusicFragment;
import util.StorageUtil;
import ysm.tmscgg.kgwpg.R;

@RunWith(RobolectricTestRunner.class)
public class MusicAlbumTest {

    /**
     * The folder that saved albums go to. The first and third tests check saved files there, and
     * the second fills it by hand.
     */
    private File albums;

    @Before
    public void grant() throws Exception {
        flc.ast.TestState.reset();
        albums = new File(StorageUtil.getDir() + "/myMusicAlbum");
        // The permission is granted on the Robolectric application, so the screens' permission
        // checks see storage writes as allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void makesAnAlbumFromPhotosAndTheTabCountsIt() throws Exception {
        // setup() takes the home activity through create, start and resume, so its views are laid
        // out and can be tapped.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        tap(home.get().mDataBinding.ivMusic);
        MusicFragment tab = page(home.get(), MusicFragment.class);
        // With an empty album folder the tab shows the zero-album text, and tapping the count only
        // toasts a no-data hint. At the end of the test the same tap opens the list.
        assertEquals(home.get().getString(R.string.create_zero_album), tab.mDataBinding.tvCount.getText().toString());
        tap(tab.mDataBinding.tvCount);
        assertEquals(home.get().getString(R.string.no_data_hint), toast());

        tap(tab.mDataBinding.ivStart);
        // ivStart opens the picker. The picker's mode is checked on the static sEnterType, not on
        // the intent.
        Intent pick = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(SelectPhotoActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(9, SelectPhotoActivity.sEnterType);

        // The picker in mode 9, over two photos of the gallery.
        Gallery.photo("blue", 320, 240, Color.BLUE);
        Gallery.photo("red", 320, 240, Color.RED);
        SelectPhotoActivity picker = Robolectric.buildActivity(SelectPhotoActivity.class, pick).setup().get();
        // The picker lists the gallery only after loading it, so the test waits for both photos
        // before tapping them.
        await(() -> picker.mDataBinding.rvList.getAdapter().getItemCount() == 2);
        tap(item(picker.mDataBinding.rvList, 0));
        tap(item(picker.mDataBinding.rvList, 1));
        // Confirming with two photos selected finishes the picker with RESULT_OK and starts the
        // editor. The editor is then built from that intent.
        tap(picker.mDataBinding.tvAction);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent edit = shadowOf(picker).getNextStartedActivity();
        assertEquals(MusicAlbumActivity.class.getName(), edit.getComponent().getClassName());
        MusicAlbumActivity editor = Robolectric.buildActivity(MusicAlbumActivity.class, edit).setup().get();
        // The editor choices in order: filter 1, the second tab, transition 4, the third tab, then
        // music 3. The transition list is asserted visible only after the second tab is chosen.
        tap(item(editor.mDataBinding.rvFilter, 1));
        tap(item(editor.mDataBinding.rvTab, 1));
        assertEquals(View.VISIBLE, editor.mDataBinding.rvTransition.getVisibility());
        tap(item(editor.mDataBinding.rvTransition, 4));
        tap(item(editor.mDataBinding.rvTab, 2));
        tap(item(editor.mDataBinding.rvMusic, 3));
        // The music is set in the background behind a loading dialog; a user saves once it closes.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        tap(editor.mDataBinding.tvSave);
        // Saving renders the video before the preview starts, so the test waits until a started
        // intent is queued.
        await(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent preview = shadowOf(editor).getNextStartedActivity();
        assertEquals(MusicPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // Two photos of 3 s with a 1 s transition, the music, and the gray filter on the red photo.
        assertEquals(Arrays.asList("h264 540x960", "aac", "duration 5.000000"), probe(MusicPreviewActivity.sVideoPath));
        byte[] pixel = frame(MusicPreviewActivity.sVideoPath);
        // The centre pixel at 0.5 s must be grey: each pair of channels within 8 of each other.
        // Red must also be non-zero, so a black frame fails.
        assertTrue(Arrays.toString(pixel), Math.abs(pixel[0] - pixel[1]) < 8 && Math.abs(pixel[1] - pixel[2]) < 8 && pixel[0] != 0);

        // The preview is built from the started intent. Naming it "trip" and saving must leave
        // trip.mp4 in the album folder and close the screen.
        MusicPreviewActivity save = Robolectric.buildActivity(MusicPreviewActivity.class, preview).setup().get();
        save.mDataBinding.etName.setText("trip");
        tap(save.mDataBinding.ivSave);
        assertTrue(new File(albums, "trip.mp4").isFile());
        assertTrue(save.isFinishing());

        // Pausing and resuming home lets the tab refresh. It must now count one album and show its
        // list.
        home.pause().resume();
        assertEquals("Made 1 music albums",
                tab.mDataBinding.tvCount.getText().toString());
        assertEquals(View.VISIBLE, tab.mDataBinding.rvList.getVisibility());
        // Tapping the listed album opens the detail screen with its path in the static field.
        // Tapping the count, which only toasted with no albums, now opens the full list.
        tap(item(tab.mDataBinding.rvList, 0));
        assertEquals(MusicAlbumDetailActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(new File(albums, "trip.mp4").getPath(), MusicAlbumDetailActivity.sMusicAlbumPath);
        tap(tab.mDataBinding.tvCount);
        assertEquals(MusicAlbumListActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Reshapes ffprobe's five key=value lines (video stream, audio stream, format) into three
     * strings. Example: codec_name=h264, width=540, height=960 join to "codec_name=h264 width=540
     * height=960", and the replaces turn that into "h264 540x960". The last two lines become "aac"
     * and "duration 5.000000". The expected 5 s is 3 s + 3 s of photos, less the 1 s the
     * transition overlaps. Fewer than five lines makes get throw.
     */
    private static List<String> probe(String path) throws Exception {
        List<String> lines = Arrays.asList(new String(run("ffprobe", "-v", "error", "-show_entries",
                "stream=codec_name,width,height:format=duration", "-of", "default=nw=1", path)).trim().split("\n"));
        return Arrays.asList(String.join(" ", lines.subList(0, 3)).replace("codec_name=", "").replace(" width=", " ").replace(" height=", "x"),
                lines.get(3).replace("codec_name=", ""), lines.get(4).replace("=", " "));
    }

    /** The centre pixels (RGB) of the frame at 0.5 s. */
    private static byte[] frame(String path) throws Exception {
        // crop=2:2 with no offsets takes the 2x2 block at the frame centre. rgb24 rawvideo writes
        // it as 12 bytes, three per pixel, and the caller reads the first pixel.
        return run("ffmpeg", "-v", "error", "-ss", "0.5", "-i", path, "-frames:v", "1",
                "-vf", "crop=2:2", "-f", "rawvideo", "-pix_fmt", "rgb24", "-");
    }

    @Test
    public void listRenamesDeletesAndOpensAlbums() throws Exception {
        // The folder is filled directly with two empty files.
        albums.mkdirs();
        new File(albums, "a.mp4").createNewFile();
        new File(albums, "b.mp4").createNewFile();
        // Only b.mp4 gets a duration. 65000 ms is 65 s, which is 1 min 5 s, shown as 01:05.
        ShadowMediaMetadataRetriever.addMetadata(new File(albums, "b.mp4").getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "65000");
        MusicAlbumListActivity list = Robolectric.buildActivity(MusicAlbumListActivity.class).setup().get();
        RecyclerView rv = list.mDataBinding.rvList;
        assertEquals(2, rv.getAdapter().getItemCount());
        // The time label is the album's length.
        assertEquals("01:05", ((TextView) item(rv, names(list).indexOf("b.mp4")).findViewById(R.id.tvTime)).getText().toString());

        // Empty, blank, unchanged and taken names are refused; the extension is kept.
        for (String name : new String[]{"", " ", "a", "b", "c"}) {
            // Each pass asserts at its top, so from the second pass on this proves the name typed
            // in the previous pass was refused. After the last pass, "c", the file must be gone.
            // Rows are found by name because list order is not assumed.
            assertTrue(name, new File(albums, "a.mp4").isFile());
            tap(item(rv, names(list).indexOf("a.mp4")).findViewById(R.id.ivRename));
            // The rename dialog is the latest one shown, and its field and confirm button are
            // looked up on it.
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.etName)).setText(name);
            tap(dialog.findViewById(R.id.ivConfirm));
        }
        assertFalse(new File(albums, "a.mp4").exists());
        // Renaming "a" to "c" gives c.mp4, so the extension is kept.
        assertEquals(Arrays.asList("b.mp4", "c.mp4"), names(list).stream().sorted().collect(Collectors.toList()));

        // Deleting asks first: the file stays until the DialogX positive button is tapped.
        tap(item(rv, names(list).indexOf("b.mp4")).findViewById(R.id.ivDelete));
        assertTrue(new File(albums, "b.mp4").exists());
        View ok = list.getWindow().getDecorView().findViewById(com.kongzue.dialogx.R.id.btn_selectPositive);
        tap(ok);
        assertFalse(new File(albums, "b.mp4").exists());
        assertEquals(Arrays.asList("c.mp4"), names(list));

        // With one album left, row 0 is c.mp4, and its share button starts a chooser.
        tap(item(rv, 0).findViewById(R.id.ivShare));
        Intent share = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());

        tap(item(rv, 0));
        // The list opens an album with startActivityForResult, so the intent is read from the
        // for-result queue.
        Intent open = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(MusicAlbumDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(new File(albums, "c.mp4").getPath(), MusicAlbumDetailActivity.sMusicAlbumPath);

        // The detail screen titles itself with the file name. Deleting there after confirming
        // removes the file, sets RESULT_OK for the list and finishes.
        MusicAlbumDetailActivity detail = Robolectric.buildActivity(MusicAlbumDetailActivity.class, open).setup().get();
        assertEquals("c.mp4", detail.mDataBinding.tvTitle.getText().toString());
        tap(detail.mDataBinding.ivDelete);
        tap(detail.getWindow().getDecorView().findViewById(com.kongzue.dialogx.R.id.btn_selectPositive));
        assertFalse(new File(albums, "c.mp4").exists());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertTrue(detail.isFinishing());
    }

    private static List<String> names(MusicAlbumListActivity list) {
        // Reads file names from the adapter's data in display order, so rows can be found by name.
        return ((MusicListAdapter) list.mDataBinding.rvList.getAdapter()).getData().stream().map(File::getName).collect(Collectors.toList());
    }

    @Test
    public void previewRefusesAnEmptyOrTakenName() throws Exception {
        albums.mkdirs();
        File taken = new File(albums, "trip.mp4");
        // The taken file gets one byte and the movie two, so a length of 1 afterwards shows the
        // taken file was not overwritten.
        Files.write(taken.toPath(), new byte[]{1});
        File movie = new File(PathUtils.getInternalAppCachePath(), "123.mp4");
        Files.write(movie.toPath(), new byte[]{1, 2});
        // The preview reads its movie from this static field, so it is set before building. The
        // name box then starts with the movie's file name.
        MusicPreviewActivity.sVideoPath = movie.getPath();
        MusicPreviewActivity preview = Robolectric.buildActivity(MusicPreviewActivity.class).setup().get();
        assertEquals("123.mp4", preview.mDataBinding.etName.getText().toString());
        preview.mDataBinding.etName.setText("");
        tap(preview.mDataBinding.ivSave);
        assertEquals(preview.getString(R.string.no_name_empty_hint), toast());
        preview.mDataBinding.etName.setText("trip");
        tap(preview.mDataBinding.ivSave);
        assertEquals(preview.getString(R.string.name_exist_hint), toast());
        // A typed extension gives way to the movie's own, so "trip.mp4" is the same taken name.
        preview.mDataBinding.etName.setText("trip.mp4");
        tap(preview.mDataBinding.ivSave);
        assertEquals(preview.getString(R.string.name_exist_hint), toast());
        assertEquals(1, taken.length());
        assertFalse(preview.isFinishing());
        // A file the player can't play: a hint, and back.
        shadowOf((VideoView) preview.mDataBinding.videoPlayer.getChildAt(0)).getOnErrorListener().onError(null, 1, 0);
        assertEquals(preview.getString(R.string.video_error_hint), toast());
        assertTrue(preview.isFinishing());
    }
}
