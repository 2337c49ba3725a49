/* Stand-in for the maker SDK's StatusBarUtils: only the status bar's text colour is set; the rest of its styling is left to the theme. */
package stark.common.basic.utils;

import android.app.Activity;
import android.view.View;

public class StatusBarUtils {

    public static StatusBarUtils with(Activity activity) {
        return new StatusBarUtils();
    }

    public void init() {
    }

    /** dark: dark text on a light bar. */
    public static void setSystemStatusTextColor(boolean dark, Activity activity) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
