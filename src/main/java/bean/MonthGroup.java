package bean;

import java.util.List;

/** The paths of one month ("1".."12"); never empty. */
public class MonthGroup {
    public String month;
    public List<String> paths;

    public MonthGroup(String month, List<String> paths) {
        this.month = month;
        this.paths = paths;
    }
}
