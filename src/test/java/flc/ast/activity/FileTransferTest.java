/*
 * End-to-end Robolectric test of file transfer, with sender and receiver in one process over the
 * loopback address. Setup puts that address in the transfer.host system property and grants
 * storage, location and camera permissions. It then opens the tools tab. sendAndReceive follows
 * the chain tile dialog, picker, QR screen, scanner, receive page and send page, then waits until
 * both sides report completion. Teardown clears the property and the send manager singleton, which
 * outlives a test. The test then compares the bytes saved in the mySendFile and myReceiveFile
 * folders.
 */
package flc.ast.activity;

import static flc.ast.TestState.await;
import static flc.ast.TestState.item;
import static flc.ast.TestState.page;
import static flc.ast.TestState.tap;
import static flc.ast.TestState.toast;
import static flc.ast.activity.Gallery.insert;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.blankj.utilcode.util.PathUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.stark.file.transfer.core.TransferableSendManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.binding.EventGridBinding;
import flc.ast.HomeActivity;
import flc.ast.fragment.ToolFragment;
import ysm.tmscgg.kgwpg.R;

/** Sender and receiver on this machine, both reached from the tools tab as a user would. */
@RunWith(RobolectricTestRunner.class)
public class FileTransferTest {
    private final String loopback = InetAddress.getLoopbackAddress().getHostAddress();
    private HomeActivity home;
    private EventGridBinding tiles;

    @Before
    public void openToolsTab() throws Exception {
        Gallery.install();
        System.setProperty("transfer.host", loopback);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home.mDataBinding.ivTool);
        tiles = page(home, ToolFragment.class).mDataBinding;
    }

    @After
    public void tearDown() {
        System.clearProperty("transfer.host");
        // The send manager is a singleton, so files queued by one test would otherwise still be
        // listed in the next.
        TransferableSendManager.getInstance().clear();
    }

    /** Taps a tile's dialog button and returns what it started. */
    private Intent dialogButton(View tile, int button) {
        tap(tile);
        tap(ShadowDialog.getLatestDialog().findViewById(button));
        // The dialog must close after the button, and the intent is read from the home screen that
        // started it.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return shadowOf(home).getNextStartedActivity();
    }

    private static String decodeQr(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        // getPixels fills ARGB ints that RGBLuminanceSource turns into luminance. HybridBinarizer
        // reduces that to black and white for the reader, which throws if it finds no code.
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }

    private static List<byte[]> contents(File folder) throws Exception {
        List<byte[]> contents = new ArrayList<>();
        File[] files = folder.listFiles();
        if (files != null) for (File file : files) contents.add(Files.readAllBytes(file.toPath()));
        // Sorting by length removes the dependence on listFiles order. With lengths 3, 4 and
        // 300000 the order is photos[0], video, photos[1]. Lengths are non-negative, so the
        // subtraction cannot overflow.
        contents.sort((a, b) -> a.length - b.length);
        return contents;
    }

    /** Through the tile's dialog: picks every listed item (after a confirm with none), sends them and receives them. */
    private void sendAndReceive(View tile, int mode, int title, byte[]... sent) throws Exception {
        Intent pick = dialogButton(tile, R.id.tvTransfer);
        // The tile sets this static before the picker opens: 7 for photos, 8 for videos.
        assertEquals(mode, SelectPhotoActivity.sEnterType);
        SelectPhotoActivity picker = Robolectric.buildActivity(SelectPhotoActivity.class, pick).setup().get();
        assertEquals(picker.getString(title), picker.mDataBinding.tvTitle.getText().toString());
        // Waits until the picker has listed every inserted file, so the positions tapped below
        // exist.
        await(() -> picker.mDataBinding.rvList.getAdapter().getItemCount() == sent.length);
        tap(picker.mDataBinding.tvAction);
        // Confirming with nothing chosen only shows the hint toast and leaves the picker open.
        assertEquals(picker.getString(R.string.no_choose_hint), toast());
        for (int i = 0; i < sent.length; i++) tap(item(picker.mDataBinding.rvList, i));
        tap(picker.mDataBinding.tvAction);
        assertTrue(picker.isFinishing());
        Intent qrIntent = shadowOf(picker).getNextStartedActivity();
        assertEquals(FileSendShowQrActivity.class.getName(), qrIntent.getComponent().getClassName());

        ActivityController<FileSendShowQrActivity> qrScreen = Robolectric.buildActivity(FileSendShowQrActivity.class, qrIntent).setup();
        FileSendShowQrActivity qr = qrScreen.get();
        String content = decodeQr(((BitmapDrawable) qr.mDataBinding.ivQrCode.getDrawable()).getBitmap());
        assertEquals(loopback, content);

        // The receiver's scanner reads the code.
        Intent scanIntent = dialogButton(tile, R.id.tvReceive);
        FileScanQrActivity scan = Robolectric.buildActivity(FileScanQrActivity.class, scanIntent).setup().get();
        // The scan result is fed in directly, standing for the camera decode.
        scan.onScanResultCallback(new Result(content, null, null, null));
        FileReceivePageActivity receive = Robolectric.buildActivity(FileReceivePageActivity.class,
                shadowOf(scan).getNextStartedActivity()).setup().get();

        // The code screen hands over to the send page when the receiver connects.
        await(() -> shadowOf(qr).peekNextStartedActivity() != null);
        Intent sendIntent = shadowOf(qr).getNextStartedActivity();
        assertEquals(FileSendActivity.class.getName(), sendIntent.getComponent().getClassName());
        assertTrue(qr.isFinishing());
        qrScreen.destroy();
        FileSendActivity send = Robolectric.buildActivity(FileSendActivity.class, sendIntent).setup().get();
        // Progress counts files, so the maximum equals the number sent.
        assertEquals(sent.length, send.mDataBinding.progressBar.getMax());

        String received = receive.getString(R.string.receive_success_hint);
        // Both sides must finish: the receiver shows its success hint and the sender shows 100%.
        await(() -> received.contentEquals(receive.mDataBinding.tvHint.getText())
                && "100%".contentEquals(send.mDataBinding.progressText.getText()));
        assertEquals(sent.length, receive.mDataBinding.sbProgress.getMax());
        assertEquals(sent.length, receive.mDataBinding.sbProgress.getProgress());
        assertEquals("100%", receive.mDataBinding.tvProgress.getText().toString());
        assertTrue(receive.mDataBinding.tvConfirm.isEnabled());
        assertEquals(sent.length, send.mDataBinding.progressBar.getProgress());
        assertEquals(send.getString(R.string.transfer_success_hint), send.mDataBinding.hintText.getText().toString());
        assertTrue(send.mDataBinding.confirmText.isEnabled());
    }

    @Test
    public void photosAndVideosChosenOnTheToolsTabArriveIntact() throws Exception {
        byte[] big = new byte[300_000];
        // A fixed seed gives the same 300000 bytes on every run. Next to the 3-byte file, this
        // checks both a tiny and a large transfer.
        new Random(7).nextBytes(big);
        byte[][] photos = {{1, 2, 3}, big};
        // insert creates an empty file for the MediaStore row; the bytes written here are what the
        // picker later offers.
        Files.write(new File(insert("a.jpg", false, "2024-10-05T10:00")).toPath(), photos[0]);
        Files.write(new File(insert("b.jpg", false, "2024-10-06T10:00")).toPath(), photos[1]);
        byte[] video = {9, 8, 7, 6};
        Files.write(new File(insert("c.mp4", true, "2024-10-07T10:00")).toPath(), video);

        sendAndReceive(tiles.ivPhoto, 7, R.string.send_pic_title, photos);
        File root = new File(PathUtils.getFilesPathExternalFirst());
        // The picker kept a copy of each sent file for the records; the receiver saved the same bytes.
        assertArrayEquals(photos, contents(new File(root, "mySendFile")).toArray());
        assertArrayEquals(photos, contents(new File(root, "myReceiveFile")).toArray());

        sendAndReceive(tiles.ivVideo, 8, R.string.transfer_video_title, video);
        // The video's 4 bytes sort between the two photos, and the earlier photos are still in the
        // receive folder.
        assertArrayEquals(new byte[][]{photos[0], video, photos[1]}, contents(new File(root, "myReceiveFile")).toArray());
    }
}
