/* Stand-in for the maker SDK's AssetUtil: the files of an assets folder as paths that Glide loads. */
package stark.common.basic.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AssetUtil {

    public static List<String> getFilePathsWithAssetPrefix(Context context, String dir) {
        List<String> paths = new ArrayList<>();
        try {
            for (String name : context.getAssets().list(dir)) paths.add("file:///android_asset/" + dir + "/" + name);
        } catch (Exception ignored) {
        }
        return paths;
    }
}
