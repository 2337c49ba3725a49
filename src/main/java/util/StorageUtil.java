package util;

import com.blankj.utilcode.util.PathUtils;

/**
 * The app's storage root under its several names: the music albums ("/myMusicAlbum") are written,
 * listed and checked under it, and it is the root that stark FileUtil.generateFilePath writes the
 * video editor's work files under, so all of them must stay one folder.
 */
public class StorageUtil {

    public static String getRootPath() {
        return PathUtils.getFilesPathExternalFirst();
    }

    public static String getDir() {
        return getRootPath();
    }

    public static String getRootDir() {
        return getRootPath();
    }

    public static String getDataRootPath() {
        return getRootPath();
    }

    public static String getSaveRootPath() {
        return getRootPath();
    }
}
