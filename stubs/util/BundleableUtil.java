/* Stand-in for ExoPlayer's BundleUtil list reading: the bundles stored under a key, empty when absent. */
package util;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BundleableUtil {
    public static List<Bundle> getBundleList(Bundle bundle, String key) {
        ArrayList<Bundle> list = bundle.getParcelableArrayList(key);
        return list == null ? Collections.emptyList() : list;
    }
}
