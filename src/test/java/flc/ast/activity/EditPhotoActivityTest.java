/*
 * Robolectric tests of the photo editor with native graphics, so pixels are real. Each test starts
 * as a user would: the detail screen's edit button, then the editor built from the intent it
 * started, with a wait for the bitmap to load. A test picks a function tab in rvFunc and changes a
 * control. It then calls applyAndWait and checks pixels of the bitmap that getMainBit returns. The
 * save test blocks the work folder to force a failure before the save that succeeds.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static flc.ast.TestState.await;
import static flc.ast.TestState.drag;
import static flc.ast.TestState.item;
import static flc.ast.TestState.tap;
import static flc.ast.TestState.toast;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;
import java.io.InputStream;

import ysm.tmscgg.kgwpg.R;

/** The editor, opened from a photo's detail screen, on a 160x80 photo of one colour, (128, 64, 32), which loads at full size. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditPhotoActivityTest {

    private static final int PHOTO = Color.rgb(128, 64, 32);
    private EditPhotoActivity activity;

    @Before
    public void openEditor() throws Exception {
        flc.ast.TestState.reset();
        // As a user opens it: the edit button of the photo's detail screen.
        PhotoDetailActivity.sPhotoPath = Gallery.photo("photo", 160, 80, PHOTO);
        PhotoDetailActivity detail = Robolectric.buildActivity(PhotoDetailActivity.class).setup().get();
        detail.mDataBinding.ivEdit.performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        activity = Robolectric.buildActivity(EditPhotoActivity.class, intent).setup().get();
        // The width of 160 confirms the photo loaded at full size, which the pixel coordinates in
        // the tests rely on.
        await(() -> activity.getMainBit() != null);
        assertEquals(160, activity.getMainBit().getWidth());
    }

    private void openTab(int position) {
        tap(item(activity.mDataBinding.rvFunc, position));
    }

    private void applyAndWait() throws InterruptedException {
        Bitmap before = activity.getMainBit();
        activity.mDataBinding.tvApply.performClick();
        // Completion is detected by identity, so this wait relies on apply producing a new Bitmap
        // object rather than changing the old one.
        await(() -> activity.getMainBit() != before);
    }

    /** The bitmap pixel under a point of the image view. */
    private int pixelUnder(float x, float y) {
        Matrix inverse = new Matrix();
        // The inverse maps view coordinates back to bitmap coordinates. If the view scales the
        // bitmap by 2 and shifts it by 10, view x 50 maps to bitmap x 20.
        activity.mImgView.getImageViewMatrix().invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        // The casts truncate, so a point on a pixel's edge falls in the lower pixel.
        return activity.getMainBit().getPixel((int) p[0], (int) p[1]);
    }

    @Test
    public void cropsToTheChosenRatio() throws Exception {
        // Crop is the mode the editor opens in, so no tab tap is needed.
        assertEquals(EditPhotoActivity.MODE_CROP, activity.mode);
        // Ratio item 1 turns 160x80 into 80x80, the largest square the 80 px height allows.
        tap(item(activity.findViewById(R.id.rv_ratio), 1));
        applyAndWait();
        assertEquals(80, activity.getMainBit().getWidth());
        assertEquals(80, activity.getMainBit().getHeight());
    }

    @Test
    public void filterPreviewsThenApplies_backLeavesTheImage() throws Exception {
        Bitmap original = activity.getMainBit();
        openTab(1);
        RecyclerView filters = activity.findViewById(R.id.rv_filter);
        tap(item(filters, 1));
        // A filter tap only previews: the main bitmap is still the same object.
        assertSame(original, activity.getMainBit());
        openTab(2);
        // Leaving the tab without applying discards the preview.
        assertSame(original, activity.getMainBit());

        openTab(1);
        tap(item(filters, 1));
        applyAndWait();
        int p = activity.getMainBit().getPixel(5, 5);
        // Equal, non-zero channels show that filter 1 turned the (128, 64, 32) photo into a grey
        // that is not black.
        assertTrue(Color.red(p) == Color.green(p) && Color.green(p) == Color.blue(p) && Color.red(p) > 0);
    }

    @Test
    public void adjustStartsNeutralAndBrightens() throws Exception {
        openTab(4);
        SeekBar brightness = activity.findViewById(R.id.sbBrightness);
        // Each slider starts at 50, its neutral midpoint.
        assertEquals(50, brightness.getProgress());
        assertEquals(50, ((SeekBar) activity.findViewById(R.id.sbContrast)).getProgress());
        assertEquals(50, ((SeekBar) activity.findViewById(R.id.sbSaturation)).getProgress());
        brightness.setProgress(100);
        applyAndWait();
        int p = activity.getMainBit().getPixel(5, 5);
        // Full brightness scales each channel by 1.5 here: red 128 becomes 192 and green 64
        // becomes 96, within 2.
        assertEquals(192, Color.red(p), 2);
        assertEquals(96, Color.green(p), 2);
    }

    @Test
    public void writesTextInTheChosenColour() throws Exception {
        openTab(3);
        ((TextView) activity.findViewById(R.id.etText)).setText("WWW");
        // Colour item 2 must draw reddish pixels, with red above 200 and green below 80, for the
        // count below to pass.
        tap(item(activity.findViewById(R.id.rvColor), 2));
        applyAndWait();
        Bitmap ret = activity.getMainBit();
        int red = 0;
        for (int x = 0; x < ret.getWidth(); x++) {
            for (int y = 0; y < ret.getHeight(); y++) {
                int p = ret.getPixel(x, y);
                if (Color.red(p) > 200 && Color.green(p) < 80) red++;
            }
        }
        assertTrue(red > 20);
        // The corner pixel keeps the photo colour, so the text does not cover the whole image.
        assertEquals(PHOTO, ret.getPixel(2, 2));
    }

    @Test
    public void paintsInTheFirstColourAndErases() throws Exception {
        openTab(2);
        View paint = activity.mPaintView;
        RectF image = new RectF(0, 0, 160, 80);
        // Maps the bitmap's bounds into view coordinates so the drags land on the image wherever
        // the view places it.
        activity.mImgView.getImageViewMatrix().mapRect(image);
        float y = image.centerY();
        drag(paint, image.left + 20, y, image.right - 20, y);
        // After ivBack, the second drag over the left half removes that part of the stroke. The
        // left pixel is the photo colour again and the right one stays black.
        activity.findViewById(R.id.fl_fragment_container).findViewById(R.id.ivBack).performClick();
        drag(paint, image.left + 20, y, image.centerX(), y);
        applyAndWait();
        assertEquals(Color.BLACK, pixelUnder(image.right - 40, y));
        assertEquals(PHOTO, pixelUnder(image.left + 40, y));
    }

    @Test
    public void savesToTheGallery_afterAFailedSaveThatSaysSo() throws Exception {
        // A file where the work folder goes: the JPEG cannot be written.
        File work = new File(PathUtils.getFilesPathExternalFirst(), "work");
        // A plain file named work takes the folder's place, so writing the JPEG fails and the
        // result stays RESULT_CANCELED.
        assertTrue(work.createNewFile());
        activity.mDataBinding.tvSave.performClick();
        await(() -> toast() != null);
        assertEquals(activity.getString(R.string.save_failure), toast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());

        // Deleting the file lets the second save through.
        assertTrue(work.delete());
        activity.mDataBinding.tvSave.performClick();
        await(() -> activity.getString(R.string.save_sys_gallery_tip).equals(toast()));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Uri saved = shadowOf(activity).getResultIntent().getParcelableExtra("ret_uri");
        try (InputStream in = activity.getContentResolver().openInputStream(saved)) {
            // The saved image decodes 160 wide, so it was stored at full size.
            assertEquals(160, BitmapFactory.decodeStream(in).getWidth());
        }
    }
}
