/*
 * Fills each row from a VideoFilterBean: its icon resource, its name and its selected flag.
 */
package adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.VideoFilterBean;
import ysm.tmscgg.kgwpg.R;

/**
 * The video filters as icon and name; the selected one is highlighted.
 */
public class VideoFilterAdapter extends BaseQuickAdapter<VideoFilterBean, BaseViewHolder> {

    public VideoFilterAdapter() {
        super(R.layout.item_video_filter);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, VideoFilterBean item) {
        holder.setImageResource(R.id.ivImage, item.getIconRes());
        holder.setText(R.id.tvName, item.getName());
        // The row only mirrors the bean's flag through the view's selected state, so a change
        // appears after that row rebinds.
        holder.itemView.setSelected(item.isSelected());
    }
}
