/*
 * Binds audio files into rounded-image cells, where Glide loads the file path as the image and a
 * time label shows the track length.
 */
package app.media.adapter;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import java.io.File;

import app.binding.RoundImageBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.utils.MediaUtil;

import ysm.tmscgg.kgwpg.R;

public class MusicAlbumAdapter extends BaseDBRVAdapter<File, RoundImageBinding> {
    public MusicAlbumAdapter() {
        super(R.layout.item_rv_music_album_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<RoundImageBinding> holder, File item) {
        super.convert(holder, item);
        RoundImageBinding binding = holder.getDataBinding();
        // Glide is given the file path itself, so the image is whatever Glide can decode from that
        // file.
        Glide.with(getContext()).load(item.getPath()).into(binding.image);
        // getDuration runs synchronously here, and its result is formatted with "mm:ss".
        int duration = MediaUtil.getDuration(item.getPath());
        binding.timeText.setText(TimeUtils.millis2String(duration, "mm:ss"));
    }
}
