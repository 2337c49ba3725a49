/* Stand-in for ExoPlayer's ColorInfo: colour space, range and transfer, and HDR static info. */
package video;

import media.BundleStorable;

public final class ColorSpec implements BundleStorable {
    public final int colorSpace;
    public final int colorRange;
    public final int colorTransfer;
    public final byte[] hdrStaticInfo;

    public ColorSpec(int colorSpace, int colorRange, int colorTransfer, byte[] hdrStaticInfo) {
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
        this.hdrStaticInfo = hdrStaticInfo;
    }

    public static String keyFor(int field) {
        return Integer.toString(field, 36);
    }
}
