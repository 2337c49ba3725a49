/* Stand-in for the maker's cartoon library, which is not served: the base of its effect controllers. */
package com.stark.cartoonutil.lib;

import android.net.Uri;

public abstract class BaseController {

    /** Called on the main thread with the saved image's uri, or null when saving failed. */
    public interface SaveCallback {
        void onSaved(Uri uri);
    }

    public abstract void release();
}
