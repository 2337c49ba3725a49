/*
 * Binds album entries into cover-and-title cells. Each bind reads the holder's adapter position:
 * position 0 always shows a fixed string resource and a fixed drawable, and every other position
 * shows the item's own name and cover.
 */
package app.media.adapter;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import bean.AlbumItem;

import app.binding.ImageTitleBase;

import stark.common.basic.adapter.BaseDBRVAdapter;

import ysm.tmscgg.kgwpg.R;

public class AddAlbumAdapter extends BaseDBRVAdapter<AlbumItem, ImageTitleBase> {
    public AddAlbumAdapter() {
        super(R.layout.item_rv_add_album_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ImageTitleBase> holder, AlbumItem item) {
        super.convert(holder, item);
        ImageTitleBase binding = holder.getDataBinding();
        int position = holder.getAdapterPosition();
        // Holds whichever Glide request the branch below builds, so one into() call serves both
        // cases.
        RequestBuilder<Drawable> load;
        // At position 0 the item's name and cover are ignored, so callers put a placeholder there
        // and real albums start at 1.
        if (position == 0) {
            binding.tvTitle.setText(getContext().getResources().getString(R.string.privacy_album_title));
            load = Glide.with(getContext()).load(R.drawable.ayinsixiangc);
        } else {
            binding.tvTitle.setText(item.name);
            load = Glide.with(getContext()).load(item.cover);
        }
        load.into(binding.ivImage);
    }
}
