package flc.ast.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;

import com.blankj.utilcode.util.PathUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.stark.file.transfer.core.FileInfo;
import com.stark.file.transfer.core.Transferable;
import com.stark.file.transfer.core.TransferableSendManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import stark.common.basic.constant.FileType;
import ysm.tmscgg.kgwpg.R;

@RunWith(RobolectricTestRunner.class)
public class FileTransferTest {

    @After
    public void tearDown() {
        System.clearProperty("transfer.host");
        TransferableSendManager.getInstance().clear();
    }

    /** Idles the main thread until the transfer threads have got as far as done says. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static String decodeQr(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }

    @Test
    public void sentFilesArriveIntactThroughTheQrCodesAddress() throws Exception {
        String loopback = InetAddress.getLoopbackAddress().getHostAddress();
        System.setProperty("transfer.host", loopback);
        // Two photos, as the picker hands them on in mode 7: one of several chunks, one tiny.
        byte[][] contents = {new byte[300_000], {1, 2, 3}};
        new Random(7).nextBytes(contents[0]);
        List<Transferable> items = new ArrayList<>();
        for (int i = 0; i < contents.length; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + i + ".jpg");
            Files.write(file.toPath(), contents[i]);
            items.add(new FileInfo(file.getName(), Uri.fromFile(file).toString(), FileType.IMAGE, file.length()));
        }
        TransferableSendManager.getInstance().setTransferables(items);

        FileSendShowQrActivity qr = Robolectric.buildActivity(FileSendShowQrActivity.class).setup().get();
        String content = decodeQr(((BitmapDrawable) qr.mDataBinding.ivQrCode.getDrawable()).getBitmap());
        assertEquals(loopback, content);

        // The receiver scans the code.
        FileScanQrActivity scan = Robolectric.buildActivity(FileScanQrActivity.class).setup().get();
        scan.onScanResultCallback(new Result(content, null, null, null));
        Intent receiveIntent = shadowOf(scan).getNextStartedActivity();
        assertEquals(content, receiveIntent.getStringExtra("content"));
        FileReceivePageActivity receive = Robolectric.buildActivity(FileReceivePageActivity.class, receiveIntent).setup().get();

        // The sender's code screen hands over to the send page when the receiver connects.
        await(() -> shadowOf(qr).peekNextStartedActivity() != null);
        Intent sendIntent = shadowOf(qr).getNextStartedActivity();
        assertEquals(FileSendActivity.class.getName(), sendIntent.getComponent().getClassName());
        assertTrue(qr.isFinishing());
        FileSendActivity send = Robolectric.buildActivity(FileSendActivity.class, sendIntent).setup().get();
        assertEquals(2, send.mDataBinding.progressBar.getMax());

        String received = RuntimeEnvironment.getApplication().getString(R.string.receive_success_hint);
        await(() -> received.contentEquals(receive.mDataBinding.tvHint.getText())
                && "100%".contentEquals(send.mDataBinding.progressText.getText()));
        assertEquals(2, receive.mDataBinding.sbProgress.getMax());
        assertEquals(2, receive.mDataBinding.sbProgress.getProgress());
        assertEquals("100%", receive.mDataBinding.tvProgress.getText().toString());
        assertTrue(receive.mDataBinding.tvConfirm.isEnabled());
        assertEquals(2, send.mDataBinding.progressBar.getProgress());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.transfer_success_hint), send.mDataBinding.hintText.getText().toString());
        assertTrue(send.mDataBinding.confirmText.isEnabled());

        // The received files lie where the records' second tab lists them, byte for byte the same.
        File[] saved = new File(PathUtils.getFilesPathExternalFirst(), "myReceiveFile").listFiles();
        assertNotNull(saved);
        assertEquals(2, saved.length);
        for (File file : saved) {
            assertTrue(file.getName().endsWith(".jpg"));
            byte[] bytes = Files.readAllBytes(file.toPath());
            assertArrayEquals(bytes.length == 3 ? contents[1] : contents[0], bytes);
        }
    }
}
