/* Stand-in for the maker SDK's IntentUtil: an intent for a screen, and the share sheet for a file through the app's FileProvider. */
package stark.common.basic.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class IntentUtil {

    public static Intent getIntent(Context context, Class<?> cls) {
        return new Intent(context, cls);
    }

    public static void shareFile(Context context, String path) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(path));
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType(MimeUtils.isVideoMimeType(path) ? "video/*" : MimeUtils.isImgMimeType(path) ? "image/*" : "*/*")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(send, null);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
