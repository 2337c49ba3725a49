/*
 * Wraps one media file's path, as one entry of MonthData's file list.
 */
package bean;

public class MediaFile {
    public String path;

    public MediaFile(String path) {
        this.path = path;
    }
}
