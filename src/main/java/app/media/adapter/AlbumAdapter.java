/*
 * Fills each album row from an AlbumItem. The cover is loaded with Glide, and the name and date
 * are written as text. The paths are scanned and counted as photos or videos, and each count is
 * shown with its label string.
 */
package app.media.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.binding.FileItemBinding;
import bean.AlbumItem;
import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.utils.MimeUtils;
import ysm.tmscgg.kgwpg.R;

/** Local album rows: cover, name, date, photo and video counts, and the rename/cover/delete buttons. */
public class AlbumAdapter extends BaseDBRVAdapter<AlbumItem, FileItemBinding> {

    public AlbumAdapter() {
        super(R.layout.item_rv_album_style, 0);
    }

    @Override
    protected void convert(BaseDataBindingHolder<FileItemBinding> holder, AlbumItem item) {
        // The base adapter's convert runs first, before this method writes the row's own views.
        super.convert(holder, item);
        FileItemBinding binding = holder.getDataBinding();
        // Each path is counted by its path's mime check. A path that is neither image nor video is
        // counted in neither, and a null path list leaves both counts at 0.
        int pics = 0;
        int videos = 0;
        if (item.paths != null) {
            for (String path : item.paths) {
                if (MimeUtils.isImgMimeType(path)) pics++;
                else if (MimeUtils.isVideoMimeType(path)) videos++;
            }
        }
        Glide.with(getContext()).load(item.cover).into(binding.icon);
        binding.titleText.setText(item.name);
        binding.dateText.setText(item.date);
        // The count is prefixed to the label. For example, paths a.jpg, b.mp4 and c.jpg give 2
        // before the picture label and 1 before the video label.
        binding.picText.setText(pics + getContext().getString(R.string.pic_text));
        binding.videoText.setText(videos + getContext().getString(R.string.video_text));
    }
}
