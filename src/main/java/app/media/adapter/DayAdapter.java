/*
 * Binds one row per day-group record, and each row holds its own three-column grid of media paths.
 * Every bind creates a new DayChildAdapter and passes it the parent's selectMode and selected
 * flags, the record's year and month, its day paths and the parent's item-click listener. The grid
 * is then smooth-scrolled to scrollPosition.
 */
package app.media.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import bean.DayData;

import app.binding.SimpleRecyclerBaseBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

import ysm.tmscgg.kgwpg.R;

public class DayAdapter extends BaseDBRVAdapter<DayData, SimpleRecyclerBaseBinding> {

    /**
     * Points at the child adapter built by the latest bind, so it refers to whichever row was
     * bound last, not to any fixed row.
     */
    public DayChildAdapter childAdapter;
    public int scrollPosition;
    public boolean selectMode;
    public boolean selected;

    public DayAdapter() {
        super(R.layout.item_rv_day_style1, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<SimpleRecyclerBaseBinding> holder, DayData item) {
        super.convert(holder, item);
        SimpleRecyclerBaseBinding binding = holder.getDataBinding();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        childAdapter = new DayChildAdapter();
        // the child list is only redrawn when its select mode actually changes
        boolean mode = this.selectMode;
        if (childAdapter.selectMode != mode) {
            childAdapter.selectMode = mode;
            childAdapter.notifyDataSetChanged();
        }
        childAdapter.selected = this.selected;
        binding.recyclerView.setAdapter(childAdapter);
        childAdapter.notifyDataSetChanged();
        childAdapter.year = item.year;
        childAdapter.month = item.month;
        childAdapter.setList(item.days);
        childAdapter.setOnItemClickListener(getOnItemClickListener());
        binding.recyclerView.getLayoutManager().smoothScrollToPosition(binding.recyclerView, null, this.scrollPosition);
    }

}
