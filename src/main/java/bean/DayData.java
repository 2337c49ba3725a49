package bean;

import java.util.List;

/** The paths of one month of one year, newest first. */
public class DayData {
    public String year;
    public String month;
    public List<String> days;

    public DayData(String year, String month, List<String> days) {
        this.year = year;
        this.month = month;
        this.days = days;
    }
}
