/* Stand-in for an R8 outline of new StringBuilder(String) (used by app.camera.ImmutableZoomState). */
package util;

public final class StringBuilders {
    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }
}
