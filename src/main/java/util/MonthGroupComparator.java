package util;

import java.util.Comparator;

import bean.MonthGroup;

/** Newest month first, by month number, as the timeline runs from new to old. */
public class MonthGroupComparator implements Comparator<MonthGroup> {
    @Override
    public int compare(MonthGroup a, MonthGroup b) {
        return Integer.compare(Integer.parseInt(b.month), Integer.parseInt(a.month));
    }
}
