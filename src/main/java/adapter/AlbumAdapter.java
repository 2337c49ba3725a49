package adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import java.util.List;

import app.binding.VideoItemLayoutBinding;
import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.utils.MimeUtils;
import ysm.tmscgg.kgwpg.R;

/**
 * Grid of photo and video paths. In edit mode every cell shows its selector, checked when its path
 * is in selectedList (which may be null); videos carry a label.
 */
public class AlbumAdapter extends BaseDBRVAdapter<String, VideoItemLayoutBinding> {
    public List<String> selectedList;
    public boolean editable;

    public AlbumAdapter() {
        super(R.layout.item_select_video, 0);
    }

    @Override
    protected void convert(BaseDataBindingHolder<VideoItemLayoutBinding> holder, String item) {
        super.convert(holder, item);
        VideoItemLayoutBinding binding = holder.getDataBinding();
        Glide.with(getContext()).load(item).into(binding.ivImage);
        binding.tvDuration.setVisibility(MimeUtils.isVideoMimeType(item) ? View.VISIBLE : View.GONE);
        binding.ivSelector.setVisibility(editable ? View.VISIBLE : View.GONE);
        binding.ivSelector.setSelected(selectedList != null && selectedList.contains(item));
    }
}
