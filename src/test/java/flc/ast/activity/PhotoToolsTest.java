/*
 * Each test makes coloured photos through the Gallery helper, opens one tool with
 * Gallery.openTool, waits for it to load, and performs the tool's gestures and save. It then reads
 * the saved images back from the gallery and checks their size, and pixels at chosen points,
 * against the colours it placed. Native graphics mode makes the bitmaps render for real, so these
 * pixel reads are meaningful. Loading and saving finish later than the taps that start them, hence
 * the await and settle calls. One test feeds an unreadable file to check how the collage, mosaic
 * and cartoon tools handle it.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static flc.ast.TestState.await;
import static flc.ast.TestState.tap;
import static flc.ast.TestState.toast;
import static flc.ast.activity.Gallery.near;
import static flc.ast.activity.Gallery.settle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import ysm.tmscgg.kgwpg.R;

/** Each photo tool reached from the tools tab through the picker, on photos made here, down to the images it saves in the gallery. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoToolsTest {

    @Before
    public void setUp() throws Exception {
        Gallery.install();
    }

    @Test
    public void collageSavesTheChosenLayoutWithTheChosenBorder() throws Exception {
        // Three 200x200 photos in red, green and blue. The picked paths must reach sPaths in this
        // same order.
        List<String> photos = Arrays.asList(Gallery.photo("r", 200, 200, Color.RED),
                Gallery.photo("g", 200, 200, Color.GREEN), Gallery.photo("b", 200, 200, Color.BLUE));
        PuzzlePhotoActivity activity = Gallery.openTool(PuzzlePhotoActivity.class, 0, 2, 1, 0);
        assertEquals(photos, PuzzlePhotoActivity.sPaths);
        // All three bitmaps must be decoded before a layout is chosen.
        await(() -> activity.mBmpList.size() == 3);
        settle();
        // Layouts come slant first (2 themes), then straight: the third is a grid, two above one.
        activity.mDataBinding.rvMerge.getChildAt(2).performClick();
        tap(activity.mDataBinding.ivColor);
        settle();
        // Position 1 of the colour list is chosen as the border.
        activity.mDataBinding.rvColor.getChildAt(1).performClick();
        tap(activity.mDataBinding.tvSave);
        await(() -> Gallery.count() == 1);

        Bitmap saved = Gallery.images().get(0);
        View view = activity.mDataBinding.puzzleView;
        // The saved collage is exactly the size of the puzzle view.
        assertEquals(view.getWidth(), saved.getWidth());
        assertEquals(view.getHeight(), saved.getHeight());
        int w = saved.getWidth(), h = saved.getHeight();
        // Probes at quarter points: upper-left cell red, upper-right green, the lower cell blue at
        // its middle. (w/2, h/4) falls on the seam between the upper cells and must show the black
        // border. For a 1000x1000 view the probes are (250,250), (750,250), (500,750) and
        // (500,250).
        assertTrue(near(Color.RED, saved.getPixel(w / 4, h / 4)));
        assertTrue(near(Color.GREEN, saved.getPixel(3 * w / 4, h / 4)));
        assertTrue(near(Color.BLUE, saved.getPixel(w / 2, 3 * h / 4)));
        assertTrue(near(Color.BLACK, saved.getPixel(w / 2, h / 4)));
        assertEquals(activity.getString(R.string.save_success_hint), toast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void stickerIsSavedOverThePhoto() throws Exception {
        // A 200x100 red photo.
        Gallery.photo("p", 200, 100, Color.RED);
        StickerPhotoActivity activity = Gallery.openTool(StickerPhotoActivity.class, 1, 0);
        // Both the photo and the sticker list must be loaded before the first sticker is added.
        await(() -> activity.mDataBinding.ivSave.getDrawable() != null && activity.mDataBinding.rvList.getChildCount() > 0);
        activity.mDataBinding.rvList.getChildAt(0).performClick();
        tap(activity.mDataBinding.tvSave);
        await(() -> Gallery.count() == 1);
        assertEquals(activity.getString(R.string.save_success_hint), toast());

        Bitmap saved = Gallery.images().get(0);
        View area = activity.mDataBinding.rlSt;
        assertEquals(area.getWidth(), saved.getWidth());
        assertEquals(area.getHeight(), saved.getHeight());
        // The photo fills the width; the sticker sits in the middle, a third of the width wide.
        Bitmap sticker = BitmapFactory.decodeResource(activity.getResources(), R.drawable.sticker1);
        // The scale is capped at 1, so small stickers keep their size. Example: a 1080-wide area
        // and a 500 px sticker give 1080 / 3 / 500 = 0.72, a 360 px sticker. In a 1200-high area
        // its top is round((1200 − 360) / 2) = 420.
        float scale = Math.min(1f, area.getWidth() / 3f / sticker.getWidth());
        int top = Math.round((area.getHeight() - sticker.getHeight() * scale) / 2);
        // x = 3 lies near the left edge, away from the centred sticker, so it must show the
        // photo's red.
        assertTrue(near(Color.RED, saved.getPixel(3, area.getHeight() / 2)));
        // Compares a point a sixth of the way down the sticker, in the resource bitmap and in the
        // saved image.
        assertTrue(near(sticker.getPixel(sticker.getWidth() / 2, sticker.getHeight() / 6),
                saved.getPixel(area.getWidth() / 2, top + Math.round(sticker.getHeight() * scale / 6))));
    }

    @Test
    public void nineGridSavesNineTilesOfTheCropInRowOrder() throws Exception {
        int[][] blocks = new int[9][];
        for (int i = 0; i < 9; i++) {
            // Each block is one 100x100 square of a 3x3 grid in row order, with its own colour.
            // Block 4, for example, spans (100,100) to (200,200) in rgb(112, 143, 0).
            blocks[i] = new int[]{i % 3 * 100, i / 3 * 100, i % 3 * 100 + 100, i / 3 * 100 + 100, Color.rgb(i * 28, 255 - i * 28, i % 2 * 255)};
        }
        Gallery.photo("n", 300, 300, Color.WHITE, blocks);
        NinePhotoActivity activity = Gallery.openTool(NinePhotoActivity.class, 2, 0);
        await(() -> activity.mDataBinding.ivNineImage.getImageWidth() > 0);
        settle();
        // The crop rectangle is in view coordinates. Mapping it through the inverse of the image
        // view's matrix puts it in image pixels, to compare with the source bitmap.
        RectF crop = activity.mDataBinding.cropImgView.getCropRect();
        Matrix toImage = new Matrix();
        activity.mDataBinding.ivNineImage.getImageViewMatrix().invert(toImage);
        toImage.mapRect(crop);
        tap(activity.mDataBinding.tvSave);
        await(() -> Gallery.count() == 9);
        assertEquals(activity.getString(R.string.nine_clips_success_hint), toast());

        // sGridPath names the image the tool cut, read back here as the reference.
        Bitmap source = ImageUtils.getBitmap(NinePhotoActivity.sGridPath);
        // The cast binds before the division, so a crop 299.6 wide gives 299 / 3 = 99 px tiles.
        int tileW = (int) crop.width() / 3, tileH = (int) crop.height() / 3;
        List<Bitmap> tiles = Gallery.images();
        for (int i = 0; i < 9; i++) {
            assertEquals(tileW, tiles.get(i).getWidth());
            assertEquals(tileH, tiles.get(i).getHeight());
            // Tile i is checked at its centre against the source at crop column i % 3 and row i /
            // 3. Tile 5, for example, is checked at crop.left + 2·tileW + tileW/2, crop.top +
            // tileH + tileH/2.
            int x = (int) crop.left + i % 3 * tileW + tileW / 2, y = (int) crop.top + i / 3 * tileH + tileH / 2;
            assertEquals(source.getPixel(x, y), tiles.get(i).getPixel(tileW / 2, tileH / 2));
        }
    }

    @Test
    public void mosaicPaintsThroughTheInverseImageMatrixAndErases() throws Exception {
        Gallery.photo("m", 200, 200, Color.WHITE);
        MosaicPhotoActivity activity = Gallery.openTool(MosaicPhotoActivity.class, 3, 0);
        View paint = activity.mDataBinding.mosaicPaintView;
        // Strokes are given in the paint view's own coordinates, around its centre.
        float cx = paint.getWidth() / 2f, cy = paint.getHeight() / 2f;
        // The first pattern (blue) loads in the background; until then a stroke is refused.
        await(() -> activity.mDataBinding.imageViewTouch.getImageWidth() > 0 && touch(paint, MotionEvent.ACTION_DOWN, cx - 20, cy));
        // Paints from cx − 20 to cx + 20. The eraser then clears cx + 20 back to cx + 10, so cx −
        // 10 keeps the pattern and cx + 15 is white again.
        touch(paint, MotionEvent.ACTION_MOVE, cx + 20, cy);
        tap(activity.mDataBinding.ivEraser);
        touch(paint, MotionEvent.ACTION_DOWN, cx + 20, cy);
        touch(paint, MotionEvent.ACTION_MOVE, cx + 10, cy);
        tap(activity.mDataBinding.tvSave);
        await(() -> Gallery.count() == 1);
        assertEquals(activity.getString(R.string.save_success), toast());

        Bitmap saved = Gallery.images().get(0);
        // The image is saved at the loaded image's size, so view points are mapped through the
        // inverted image matrix before probing.
        assertEquals(activity.mDataBinding.imageViewTouch.getImageWidth(), saved.getWidth());
        Matrix toImage = new Matrix();
        activity.mDataBinding.imageViewTouch.getImageViewMatrix().invert(toImage);
        float[] p = {cx - 10, cy, cx + 15, cy};
        toImage.mapPoints(p);
        assertEquals(Color.rgb(0x29, 0x62, 0xFF), saved.getPixel((int) p[0], (int) p[1]));
        assertEquals(Color.WHITE, saved.getPixel((int) p[2], (int) p[3]));
        // The corner was never painted.
        assertEquals(Color.WHITE, saved.getPixel(1, 1));
    }

    /**
     * Sends one touch at (x, y), stamped with the current uptime, and returns whether the view
     * handled it. The mosaic test's await retries on this until a stroke is accepted.
     */
    private static boolean touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void cartoonSavesFlatColoursWithDarkOutlines() throws Exception {
        // A 100x100 white photo whose left half, x 0 to 50, is red, giving one colour edge down
        // the middle.
        Gallery.photo("c", 100, 100, Color.WHITE, new int[]{0, 0, 50, 100, Color.RED});
        gles2();
        CartoonPhotoActivity activity = Gallery.openTool(CartoonPhotoActivity.class, 4, 0);
        // The shown bitmap differs from the source once the cartoon pass has run, so save is
        // tapped only after filtering.
        await(() -> activity.mDataBinding.glImgView.getShownBitmap() != null
                && activity.mDataBinding.glImgView.getShownBitmap() != activity.mDataBinding.glImgView.getImageSrc());
        tap(activity.mDataBinding.tvSave);
        // The save callback closes the screen once the image is written.
        await(activity::isFinishing);
        assertEquals(activity.getString(R.string.save_success_2), toast());

        Bitmap saved = Gallery.images().get(0);
        View view = activity.mDataBinding.glImgView;
        assertEquals(view.getWidth(), saved.getWidth());
        assertEquals(view.getHeight(), saved.getHeight());
        // Probes along the middle row: the red half at w/4, the white half at 3w/4, and the edge
        // at w/2, where the outline must be dark.
        int w = saved.getWidth(), y = saved.getHeight() / 2;
        assertTrue(near(Color.RED, saved.getPixel(w / 4, y)));
        assertTrue(near(Color.WHITE, saved.getPixel(3 * w / 4, y)));
        assertTrue(near(Color.BLACK, saved.getPixel(w / 2, y)));
    }

    /** GPUImageView asks for a device with OpenGL ES 2, as phones have. */
    private static void gles2() {
        ConfigurationInfo gles2 = new ConfigurationInfo();
        gles2.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
    }

    @Test
    public void aPhotoThatCannotBeReadIsLeftOutOfTheCollageAndClosesMosaicAndCartoon() throws Exception {
        Gallery.photo("r", 200, 200, Color.RED);
        // An empty file, the newest photo in the gallery.
        Gallery.insert("broken.png", false, "2001-01-01T00:00");
        // The broken file is one of the two picked. Once the loading dialog closes, the collage
        // holds only the photo that decodes.
        PuzzlePhotoActivity puzzle = Gallery.openTool(PuzzlePhotoActivity.class, 0, 0, 1);
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, puzzle.mBmpList.size());

        gles2();
        // With the same picks, the mosaic and cartoon tools must each finish themselves with the
        // read-failure toast.
        for (Class<? extends Activity> type : Arrays.<Class<? extends Activity>>asList(MosaicPhotoActivity.class, CartoonPhotoActivity.class)) {
            Activity tool = Gallery.openTool(type, type == MosaicPhotoActivity.class ? 3 : 4, 0);
            await(tool::isFinishing);
            assertEquals(tool.getString(R.string.pic_read_failure), toast());
        }
    }

    @Test
    public void longPhotoStacksThePhotosAtOneWidth() throws Exception {
        Gallery.photo("l1", 100, 50, Color.RED);
        Gallery.photo("l2", 200, 200, Color.BLUE);
        LongPhotoActivity activity = Gallery.openTool(LongPhotoActivity.class, 5, 1, 0);
        await(() -> activity.mDataBinding.scaleImgView.hasImage());
        tap(activity.mDataBinding.tvSave);
        await(() -> Gallery.count() == 1);
        assertEquals(activity.getString(R.string.save_success_hint), toast());

        Bitmap saved = Gallery.images().get(0);
        // The 200x200 blue photo is stacked at the common width 100, becoming 100x100 under the
        // 100x50 red one. The result is 100 wide and 50 + 100 = 150 high: y 25 lies in the red
        // part, y 100 in the blue.
        assertEquals(100, saved.getWidth());
        assertEquals(150, saved.getHeight());
        assertTrue(near(Color.RED, saved.getPixel(50, 25)));
        assertTrue(near(Color.BLUE, saved.getPixel(50, 100)));
    }
}
