/* Stand-in for ExoPlayer's Assertions.checkArgument, and utilcode's CollectionUtils.isEmpty for the app's picker. */
package util;

import com.blankj.utilcode.util.CollectionUtils;

import java.util.Collection;

public final class CollectionUtil {
    public static void checkArgument(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }

    public static boolean isEmpty(Collection<?> collection) {
        return CollectionUtils.isEmpty(collection);
    }
}
