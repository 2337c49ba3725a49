/*
 * Binds audio files into list rows with a Glide image loaded from the file path, the file name, a
 * date and a length.
 */
package app.media.adapter;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import java.io.File;

import app.binding.AlbumItemBaseBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;

import ysm.tmscgg.kgwpg.R;

public class MusicListAdapter extends BaseDBRVAdapter<File, AlbumItemBaseBinding> {
    public MusicListAdapter() {
        super(R.layout.item_rv_music_list_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<AlbumItemBaseBinding> holder, File item) {
        super.convert(holder, item);
        AlbumItemBaseBinding binding = holder.getDataBinding();
        // Besides this image load, the bind reads the file twice on the calling thread: once for
        // its last-modified time and once for its duration.
        Glide.with(getContext()).load(item.getPath()).into(binding.ivImage);
        // getName returns only the last path segment with its extension, so "/music/song.mp3"
        // shows as "song.mp3".
        binding.tvName.setText(item.getName());
        // The date label comes from the last-modified time, the time label from the track's
        // duration as "mm:ss".
        binding.tvDate.setText(TimeUtils.millis2String(FileUtils.getFileLastModified(item.getPath()), "yyyy-MM-dd"));
        binding.tvTime.setText(TimeUtil.getMmss(MediaUtil.getDuration(item.getPath())));
    }
}
