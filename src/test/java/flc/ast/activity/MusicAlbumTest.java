package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.VideoView;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import app.media.adapter.MusicListAdapter;
import flc.ast.HomeActivity;
import flc.ast.fragment.HomeFragmentTest;
import flc.ast.fragment.MusicFragment;
import stark.common.basic.utils.FileUtil;
import util.StorageUtil;
import ysm.tmscgg.kgwpg.R;

@RunWith(RobolectricTestRunner.class)
public class MusicAlbumTest {

    private File albums;

    @Before
    public void grant() throws Exception {
        flc.ast.TestState.reset();
        albums = new File(StorageUtil.getDir() + "/myMusicAlbum");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void tap(View v) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        assertTrue(v.performClick());
    }

    private static void tapItem(RecyclerView list, int position, int childId) {
        shadowOf(Looper.getMainLooper()).idle();
        int size = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY);
        list.scrollToPosition(position);
        list.measure(size, size);
        list.layout(0, 0, 2000, 2000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        tap(childId == 0 ? row : row.findViewById(childId));
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Fills a gallery file with a photo of one colour. */
    private static void photo(String path, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void makesAnAlbumFromPhotosAndTheTabCountsIt() throws Exception {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        tap(home.get().mDataBinding.ivMusic);
        MusicFragment tab = (MusicFragment) home.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MusicFragment).findFirst().get();
        assertEquals(home.get().getString(R.string.create_zero_album), tab.mDataBinding.tvCount.getText().toString());
        tap(tab.mDataBinding.tvCount);
        assertEquals(home.get().getString(R.string.no_data_hint), toast());

        tap(tab.mDataBinding.ivStart);
        Intent pick = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(SelectPhotoActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(9, SelectPhotoActivity.sEnterType);

        // The picker in mode 9, over two photos of the gallery: one is not enough.
        photo(HomeFragmentTest.insert("red.png", false, "2024-10-06T10:00"), Color.RED);
        photo(HomeFragmentTest.insert("blue.png", false, "2024-10-05T10:00"), Color.BLUE);
        SelectPhotoActivity picker = Robolectric.buildActivity(SelectPhotoActivity.class, pick).setup().get();
        HomeFragmentTest.await(() -> picker.mDataBinding.rvList.getAdapter().getItemCount() == 2);
        tapItem(picker.mDataBinding.rvList, 0, 0);
        tap(picker.mDataBinding.tvAction);
        assertEquals(picker.getString(R.string.no_choose_hint), toast());
        assertFalse(picker.isFinishing());
        tapItem(picker.mDataBinding.rvList, 1, 0);
        tap(picker.mDataBinding.tvAction);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent edit = shadowOf(picker).getNextStartedActivity();
        assertEquals(MusicAlbumActivity.class.getName(), edit.getComponent().getClassName());
        MusicAlbumActivity editor = Robolectric.buildActivity(MusicAlbumActivity.class, edit).setup().get();
        tapItem(editor.mDataBinding.rvFilter, 1, 0);
        tapItem(editor.mDataBinding.rvTab, 1, 0);
        assertEquals(View.VISIBLE, editor.mDataBinding.rvTransition.getVisibility());
        tapItem(editor.mDataBinding.rvTransition, 4, 0);
        tapItem(editor.mDataBinding.rvTab, 2, 0);
        tapItem(editor.mDataBinding.rvMusic, 3, 0);
        // The music is set in the background behind a loading dialog; a user saves once it closes.
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        tap(editor.mDataBinding.tvSave);
        Intent preview = null;
        for (int i = 0; i < 600 && preview == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            preview = shadowOf(editor).getNextStartedActivity();
        }
        assertNotNull(preview);
        assertEquals(MusicPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // Two photos of 3 s with a 1 s transition, the music, and the gray filter on the red photo.
        assertEquals(Arrays.asList("h264 540x960", "aac", "duration 5.000000"), probe(MusicPreviewActivity.sVideoPath));
        byte[] pixel = frame(MusicPreviewActivity.sVideoPath);
        assertTrue(Arrays.toString(pixel), Math.abs(pixel[0] - pixel[1]) < 8 && Math.abs(pixel[1] - pixel[2]) < 8 && pixel[0] != 0);

        MusicPreviewActivity save = Robolectric.buildActivity(MusicPreviewActivity.class, preview).setup().get();
        save.mDataBinding.etName.setText("trip");
        tap(save.mDataBinding.ivSave);
        assertTrue(new File(albums, "trip.mp4").isFile());
        assertTrue(save.isFinishing());

        home.pause().resume();
        assertEquals(home.get().getString(R.string.create_left_text) + 1 + home.get().getString(R.string.create_right_album_text),
                tab.mDataBinding.tvCount.getText().toString());
        assertEquals(View.VISIBLE, tab.mDataBinding.rvList.getVisibility());
        tapItem(tab.mDataBinding.rvList, 0, 0);
        assertEquals(MusicAlbumDetailActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(new File(albums, "trip.mp4").getPath(), MusicAlbumDetailActivity.sMusicAlbumPath);
        tap(tab.mDataBinding.tvCount);
        assertEquals(MusicAlbumListActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
    }

    private static List<String> probe(String path) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=codec_name,width,height:format=duration",
                "-of", "default=nw=1", path).start();
        List<String> lines;
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            lines = r.lines().collect(Collectors.toList());
        }
        p.waitFor();
        return Arrays.asList(String.join(" ", lines.subList(0, 3)).replace("codec_name=", "").replace(" width=", " ").replace(" height=", "x"),
                lines.get(3).replace("codec_name=", ""), lines.get(4).replace("=", " "));
    }

    /** The centre pixels (RGB) of the frame at 0.5 s. */
    private static byte[] frame(String path) throws Exception {
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-ss", "0.5", "-i", path, "-frames:v", "1",
                "-vf", "crop=2:2", "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start();
        byte[] rgb = p.getInputStream().readAllBytes();
        p.waitFor();
        return rgb;
    }

    @Test
    public void listRenamesDeletesAndOpensAlbums() throws Exception {
        albums.mkdirs();
        new File(albums, "a.mp4").createNewFile();
        new File(albums, "b.mp4").createNewFile();
        MusicAlbumListActivity list = Robolectric.buildActivity(MusicAlbumListActivity.class).setup().get();
        RecyclerView rv = list.mDataBinding.rvList;
        assertEquals(2, rv.getAdapter().getItemCount());

        // Empty, blank, unchanged and taken names are refused; the extension is kept.
        for (String name : new String[]{"", " ", "a", "b", "c"}) {
            assertTrue(name, new File(albums, "a.mp4").isFile());
            tapItem(rv, names(list).indexOf("a.mp4"), R.id.ivRename);
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.etName)).setText(name);
            tap(dialog.findViewById(R.id.ivConfirm));
        }
        assertFalse(new File(albums, "a.mp4").exists());
        assertEquals(Arrays.asList("b.mp4", "c.mp4"), names(list).stream().sorted().collect(Collectors.toList()));

        tapItem(rv, names(list).indexOf("b.mp4"), R.id.ivDelete);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new File(albums, "b.mp4").exists());
        View ok = list.getWindow().getDecorView().findViewById(com.kongzue.dialogx.R.id.btn_selectPositive);
        tap(ok);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(albums, "b.mp4").exists());
        assertEquals(Arrays.asList("c.mp4"), names(list));

        tapItem(rv, 0, R.id.ivShare);
        Intent share = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());

        tapItem(rv, 0, 0);
        Intent open = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(MusicAlbumDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(new File(albums, "c.mp4").getPath(), MusicAlbumDetailActivity.sMusicAlbumPath);

        MusicAlbumDetailActivity detail = Robolectric.buildActivity(MusicAlbumDetailActivity.class, open).setup().get();
        assertEquals("c.mp4", detail.mDataBinding.tvTitle.getText().toString());
        tap(detail.mDataBinding.ivDelete);
        shadowOf(Looper.getMainLooper()).idle();
        tap(detail.getWindow().getDecorView().findViewById(com.kongzue.dialogx.R.id.btn_selectPositive));
        assertFalse(new File(albums, "c.mp4").exists());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertTrue(detail.isFinishing());
    }

    private static List<String> names(MusicAlbumListActivity list) {
        return ((MusicListAdapter) list.mDataBinding.rvList.getAdapter()).getData().stream().map(File::getName).collect(Collectors.toList());
    }

    @Test
    public void previewRefusesAnEmptyOrTakenName() throws Exception {
        albums.mkdirs();
        File taken = new File(albums, "trip.mp4");
        Files.write(taken.toPath(), new byte[]{1});
        File movie = new File(PathUtils.getInternalAppCachePath(), "123.mp4");
        Files.write(movie.toPath(), new byte[]{1, 2});
        MusicPreviewActivity.sVideoPath = movie.getPath();
        MusicPreviewActivity preview = Robolectric.buildActivity(MusicPreviewActivity.class).setup().get();
        assertEquals("123.mp4", preview.mDataBinding.etName.getText().toString());
        preview.mDataBinding.etName.setText("");
        tap(preview.mDataBinding.ivSave);
        assertEquals(preview.getString(R.string.no_name_empty_hint), toast());
        preview.mDataBinding.etName.setText("trip");
        tap(preview.mDataBinding.ivSave);
        assertEquals(preview.getString(R.string.name_exist_hint), toast());
        assertEquals(1, taken.length());
        assertFalse(preview.isFinishing());
        // A file the player can't play: a hint, and back.
        shadowOf((VideoView) preview.mDataBinding.videoPlayer.getChildAt(0)).getOnErrorListener().onError(null, 1, 0);
        assertEquals(preview.getString(R.string.video_error_hint), toast());
        assertTrue(preview.isFinishing());
    }

    @Test
    public void theAlbumFolderAndTheWorkFilesShareOneRoot() {
        String root = StorageUtil.getRootPath();
        assertEquals(Arrays.asList(root, root, root, root), Arrays.asList(StorageUtil.getDir(), StorageUtil.getRootDir(),
                StorageUtil.getDataRootPath(), StorageUtil.getSaveRootPath()));
        assertTrue(FileUtil.generateFilePath("/appTmpVideo", ".mp4").startsWith(root + "/appTmpVideo/"));
    }
}
