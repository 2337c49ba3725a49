/* Stand-in for the maker SDK's ProgressConvertUtil: maps a seek bar's progress onto a value range. */
package stark.common.basic.utils;

public class ProgressConvertUtil {

    /** progress 0..maxProgress onto min..max, linearly. */
    public static float progress2value(int progress, float min, float max, int maxProgress) {
        return min + (max - min) * progress / maxProgress;
    }
}
