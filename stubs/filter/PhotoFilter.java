/* Stand-in for GPU image filters: GPUImage renders only through GL, so each filter here is a colour matrix drawn on the CPU. */
package filter;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

/** The photo editor's filters, in list order; 0 is the original image. */
public class PhotoFilter {

    public static final int COUNT = 7;

    /** A new bitmap with filter number pos applied; pos 0 gives src itself. */
    public static Bitmap apply(Bitmap src, int pos) {
        ColorMatrix m = new ColorMatrix();
        switch (pos) {
            case 1: // gray
                m.setSaturation(0f);
                break;
            case 2: // warm
                m.setScale(1.15f, 1.02f, 0.85f, 1f);
                break;
            case 3: // cool
                m.setScale(0.85f, 1.02f, 1.15f, 1f);
                break;
            case 4: // vivid
                m.setSaturation(1.6f);
                break;
            case 5: // fade
                m.set(new float[]{0.7f, 0, 0, 0, 50, 0, 0.7f, 0, 0, 50, 0, 0, 0.7f, 0, 50, 0, 0, 0, 1, 0});
                break;
            case 6: // film (sepia)
                m.set(new float[]{0.393f, 0.769f, 0.189f, 0, 0, 0.349f, 0.686f, 0.168f, 0, 0,
                        0.272f, 0.534f, 0.131f, 0, 0, 0, 0, 0, 1, 0});
                break;
            default:
                return src;
        }
        return ColorTuneUtil.applyColorMatrix(src, m);
    }
}
