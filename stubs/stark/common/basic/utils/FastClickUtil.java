/* Stand-in for the maker SDK's FastClickUtil: drops a second tap that comes too soon after the first. */
package stark.common.basic.utils;

import android.os.SystemClock;

public class FastClickUtil {
    private static final long WINDOW_MS = 500;
    private static long sLastClick;

    /** True when called again within the window after an accepted click. */
    public static boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        if (sLastClick != 0 && now - sLastClick < WINDOW_MS) return true;
        sLastClick = now;
        return false;
    }
}
