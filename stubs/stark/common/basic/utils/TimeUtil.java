/* Stand-in for the maker SDK's TimeUtil: a duration as "mm:ss". */
package stark.common.basic.utils;

import java.util.Locale;

public class TimeUtil {
    public static String getMmss(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
