package filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Brightness, saturation and contrast on a bitmap, through one colour matrix. Neutral values are
 * brightness 1 (a factor on each channel), saturation 1 and contrast 0 (-0.5 flattens towards grey,
 * 0.5 stretches away from it).
 */
public class ColorTuneUtil {

    /** A new bitmap; src stays as it is. A null src gives null. */
    public static Bitmap adjustBitmap(Bitmap src, float brightness, float saturation, float contrast) {
        if (src == null) {
            return null;
        }
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        ColorMatrix light = new ColorMatrix();
        light.setScale(brightness, brightness, brightness, 1f);
        matrix.postConcat(light);
        float scale = 1f + contrast, shift = 128f * (1f - scale);
        matrix.postConcat(new ColorMatrix(new float[]{
                scale, 0, 0, 0, shift,
                0, scale, 0, 0, shift,
                0, 0, scale, 0, shift,
                0, 0, 0, 1, 0}));
        return applyColorMatrix(src, matrix);
    }

    /** Draws src through the colour matrix into a new ARGB bitmap of the same size. */
    public static Bitmap applyColorMatrix(Bitmap src, ColorMatrix matrix) {
        Bitmap ret = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(ret).drawBitmap(src, 0, 0, paint);
        return ret;
    }
}
