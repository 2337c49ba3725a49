/* Stand-in for the maker SDK's WorkPathUtil: new private work-file paths. */
package stark.common.basic.utils;

public class WorkPathUtil {

    /** A new .jpg path in the app's work folder; the folder exists, the file does not. */
    public static String generateJpgFilePath() {
        return FileUtil.generateFilePath("/work", ".jpg");
    }
}
