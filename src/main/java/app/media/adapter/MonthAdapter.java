/*
 * Binds one year record per row, groups that year's files by the month of their last-modified
 * time, and shows the groups in a two-column grid. Each bind builds a new MonthChildAdapter and
 * passes it the year and the parent's item-click listener. The groups are sorted with
 * MonthGroupComparator before they are handed over.
 */
package app.media.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import bean.MediaFile;
import bean.MonthData;
import bean.MonthGroup;

import app.binding.SimpleRecyclerBaseBinding;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.FileUtils;

import util.MonthGroupComparator;

import stark.common.basic.adapter.BaseDBRVAdapter;

import ysm.tmscgg.kgwpg.R;

public class MonthAdapter extends BaseDBRVAdapter<MonthData, SimpleRecyclerBaseBinding> {
    public MonthAdapter() {
        super(R.layout.item_rv_month_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<SimpleRecyclerBaseBinding> holder, MonthData item) {
        super.convert(holder, item);
        SimpleRecyclerBaseBinding binding = holder.getDataBinding();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        MonthChildAdapter monthChildAdapter = new MonthChildAdapter();
        binding.recyclerView.setAdapter(monthChildAdapter);
        monthChildAdapter.year = item.year;
        List<MonthGroup> monthGroups = new ArrayList<>();
        // The pattern "M" gives the month number with no leading zero, such as "3" for March or
        // "11" for November, and that text becomes the group key.
        SimpleDateFormat format = new SimpleDateFormat("M");
        Map<String, List<String>> pathMap = new HashMap<>();
        for (MediaFile file : item.files) {
            long date = FileUtils.getFileLastModified(file.path);
            String monthNumber = TimeUtils.millis2String(date, format);
            // Files with the same month key go into one list, in the order they appear in
            // item.files.
            if (!pathMap.containsKey(monthNumber)) {
                pathMap.put(monthNumber, new ArrayList<>());
            }
            pathMap.get(monthNumber).add(file.path);
        }
        for (Map.Entry<String, List<String>> entry : pathMap.entrySet()) {
            monthGroups.add(new MonthGroup(entry.getKey(), entry.getValue()));
        }
        // HashMap iteration order is unspecified, so this sort is what fixes the order in which
        // months are shown.
        Collections.sort(monthGroups, new MonthGroupComparator());
        monthChildAdapter.setList(monthGroups);
        monthChildAdapter.setOnItemClickListener(getOnItemClickListener());
    }

}
