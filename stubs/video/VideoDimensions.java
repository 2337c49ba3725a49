/* Stand-in for ExoPlayer's VideoSize: width, height, rotation and pixel ratio. */
package video;

import player.BundleSerializable;

public final class VideoDimensions implements BundleSerializable {
    public final int width;
    public final int height;
    public final int unappliedRotationDegrees;
    public final float pixelWidthHeightRatio;

    public VideoDimensions(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        this.width = width;
        this.height = height;
        this.unappliedRotationDegrees = unappliedRotationDegrees;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
    }

    public static String keyForField(int field) {
        return Integer.toString(field, 36);
    }
}
