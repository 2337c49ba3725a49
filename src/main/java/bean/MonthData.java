package bean;

import java.util.List;

/** The files of one year; MonthAdapter groups them by month. */
public class MonthData {
    public String year;
    public List<MediaFile> files;

    public MonthData(String year, List<MediaFile> files) {
        this.year = year;
        this.files = files;
    }
}
