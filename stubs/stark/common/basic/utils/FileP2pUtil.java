/* Stand-in for the maker SDK's FileP2pUtil: puts images into the public gallery through MediaStore. */
package stark.common.basic.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileP2pUtil {

    /** Copies the JPEG at path into the gallery; its Uri, or null on failure. */
    public static Uri copyPrivateImgToPublic(Context context, String path) {
        try (InputStream in = new FileInputStream(path)) {
            return insert(context, out -> {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                return true;
            });
        } catch (IOException e) {
            return null;
        }
    }

    /** Writes bitmap into the gallery as a JPEG; its Uri, or null on failure. */
    public static Uri saveBitmap2Jpg(Context context, Bitmap bitmap) {
        return insert(context, out -> bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out));
    }

    private interface Writer {
        boolean write(OutputStream out) throws IOException;
    }

    private static Uri insert(Context context, Writer writer) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) return null;
        try (OutputStream out = resolver.openOutputStream(uri)) {
            if (out != null && writer.write(out)) return uri;
        } catch (IOException ignored) {
        }
        resolver.delete(uri, null, null);
        return null;
    }
}
