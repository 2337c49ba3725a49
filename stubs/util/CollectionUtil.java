/* Stand-in for ExoPlayer's Assertions.checkArgument. */
package util;

public final class CollectionUtil {
    public static void checkArgument(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }
}
