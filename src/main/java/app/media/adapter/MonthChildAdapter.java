/*
 * Binds month groups into cells that use the group's first path as the cover and show a month
 * caption. If that first path is a video, its duration is shown as well. The year set by the
 * caller is put in front of the caption only in the cell at position 0.
 */
package app.media.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import bean.MonthGroup;

import app.binding.DateTimeBaseBinding;

import com.blankj.utilcode.util.TimeUtils;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.MimeUtils;

import ysm.tmscgg.kgwpg.R;

public class MonthChildAdapter extends BaseDBRVAdapter<MonthGroup, DateTimeBaseBinding> {

    public String year;

    public MonthChildAdapter() {
        super(R.layout.item_rv_month_child_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<DateTimeBaseBinding> holder, MonthGroup item) {
        super.convert(holder, item);
        DateTimeBaseBinding binding = holder.getDataBinding();
        int position = holder.getAdapterPosition();
        // Every group needs at least one path, since the first path is read for both the cover and
        // the video check.
        Glide.with(getContext()).load(item.paths.get(0)).into(binding.image);
        if (position == 0) {
            binding.dateText.setText(year + item.month + getContext().getString(R.string.month_text));
        } else {
            binding.dateText.setText(item.month + getContext().getString(R.string.month_text));
        }

        if (MimeUtils.isVideoMimeType(item.paths.get(0))) {
            int duration = MediaUtil.getDuration(item.paths.get(0));
            binding.timeText.setText(TimeUtils.millis2String(duration, "mm:ss"));
            binding.timeText.setVisibility(View.VISIBLE);
        } else {
            binding.timeText.setVisibility(View.GONE);
        }
    }
}
