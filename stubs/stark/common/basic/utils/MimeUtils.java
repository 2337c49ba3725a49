/* Stand-in for the maker SDK's MimeUtils: tells images and videos apart by the file's extension. */
package stark.common.basic.utils;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class MimeUtils {
    private static final List<String> IMAGES = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif");
    private static final List<String> VIDEOS = Arrays.asList("mp4", "3gp", "mkv", "avi", "mov", "webm", "ts", "flv", "m4v", "wmv");

    private static String extension(String path) {
        int dot = path == null ? -1 : path.lastIndexOf('.');
        return dot < 0 ? "" : path.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    public static boolean isImgMimeType(String path) {
        return IMAGES.contains(extension(path));
    }

    public static boolean isVideoMimeType(String path) {
        return VIDEOS.contains(extension(path));
    }
}
