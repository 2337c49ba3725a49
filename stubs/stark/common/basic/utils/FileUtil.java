/* Stand-in for the maker SDK's FileUtil: new file paths under the app's work folder (the root that util.StorageUtil names too). */
package stark.common.basic.utils;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;

public class FileUtil {

    /** A new path ROOT/dir/TIME.ext; the folder is created, the file is not. */
    public static String generateFilePath(String dir, String ext) {
        File folder = new File(PathUtils.getFilesPathExternalFirst() + dir);
        folder.mkdirs();
        File file;
        long name = System.currentTimeMillis();
        while ((file = new File(folder, name + ext)).exists()) name++;
        return file.getPath();
    }
}
