/*
 * Binds media paths into day-grid cells, each with a bitmap thumbnail, an optional month caption,
 * an optional duration and an optional selector. The caller sets year, month, selectMode and
 * selected before binding, and each value applies to every cell in the list.
 */
package app.media.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.binding.DayChildItemBinding;

import com.blankj.utilcode.util.TimeUtils;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.MimeUtils;

import ysm.tmscgg.kgwpg.R;

public class DayChildAdapter extends BaseDBRVAdapter<String, DayChildItemBinding> {

    public String year;
    public String month;
    public boolean selectMode;
    public boolean selected;

    public DayChildAdapter() {
        super(R.layout.item_rv_day_child_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<DayChildItemBinding> holder, String path) {
        super.convert(holder, path);
        DayChildItemBinding binding = holder.getDataBinding();
        Glide.with(getContext()).asBitmap().load(path).into(binding.image);
        // Only the cell at adapter position 0 shows the caption, built by joining year, month and
        // a string resource with no separator; every other cell hides it.
        if (holder.getAdapterPosition() == 0) {
            binding.monthText.setText(year + month + getContext().getResources().getString(R.string.month_text));
            binding.monthText.setVisibility(View.VISIBLE);
        } else {
            binding.monthText.setVisibility(View.GONE);
        }

        if (MimeUtils.isVideoMimeType(path)) {
            // The duration is read synchronously during the bind of each video cell, then
            // formatted as mm:ss.
            int duration = MediaUtil.getDuration(path);
            binding.durationText.setText(TimeUtils.millis2String(duration, "mm:ss"));
            binding.durationText.setVisibility(View.VISIBLE);
        } else {
            binding.durationText.setVisibility(View.GONE);
        }

        if (selectMode) {
            binding.selector.setVisibility(View.VISIBLE);
            binding.selector.setSelected(selected);
        } else {
            binding.selector.setVisibility(View.GONE);
        }
    }
}
