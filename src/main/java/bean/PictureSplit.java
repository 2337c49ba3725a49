package bean;

import android.graphics.Bitmap;

/**
 * One tile of the nine-grid: its place (row * 3 + column) and its image.
 */
public class PictureSplit {
    public int index;
    public Bitmap bitmap;
}
