/*
 * Binds picked media entries into checkable thumbnail cells. Glide loads each path into the avatar
 * view, and the check icon follows the item's checked flag. A duration label appears only when the
 * path is judged to be a video.
 */
package app.media.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import app.binding.ListItemBinding;

import com.blankj.utilcode.util.TimeUtils;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.utils.MimeUtils;

import ysm.tmscgg.kgwpg.R;

public class ChooseAlbumAdapter extends BaseDBRVAdapter<SelectMediaEntity, ListItemBinding> {
    public ChooseAlbumAdapter() {
        super(R.layout.item_rv_choose_album_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ListItemBinding> holder, SelectMediaEntity item) {
        super.convert(holder, item);
        ListItemBinding binding = holder.getDataBinding();
        Glide.with(binding.avatar.getContext()).load(item.getPath()).into(binding.avatar);
        binding.arrowIcon.setSelected(item.isChecked());
        // The video test uses only the path. Non-video items use GONE, so the hidden label takes
        // no layout space.
        if (MimeUtils.isVideoMimeType(item.getPath())) {
            binding.label.setVisibility(View.VISIBLE);
            binding.label.setText(TimeUtils.millis2String(item.getDuration(), "mm:ss"));
        } else {
            binding.label.setVisibility(View.GONE);
        }
    }
}
