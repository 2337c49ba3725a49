/* Stand-in for GSYVideoPlayer's display-type setting (the library is not served): the chosen
 * type is kept and read by the stand-in player, which stretches the picture for SCREEN_TYPE_FULL. */
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    public static final int SCREEN_TYPE_DEFAULT = 0;
    public static final int SCREEN_TYPE_FULL = 4;

    private static int sShowType = SCREEN_TYPE_DEFAULT;

    public static int getShowType() {
        return sShowType;
    }

    public static void setShowType(int type) {
        sShowType = type;
    }
}
