/* Stand-in for EpMedia's EpDraw (EpMedia is not served): a picture drawn over a video, as EpEditor's ffmpeg overlay. */
package VideoHandle;

public class EpDraw {
    final String picPath;
    final int x, y;
    final float width, height;
    int rotate;

    /** Draws picPath at x,y scaled to width x height (0 keeps the picture's own size); isAnimation is unused here. */
    public EpDraw(String picPath, int x, int y, float width, float height, boolean isAnimation) {
        this.picPath = picPath;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** Rotation of the picture in degrees. */
    public void setRotate(int rotate) {
        this.rotate = rotate;
    }
}
