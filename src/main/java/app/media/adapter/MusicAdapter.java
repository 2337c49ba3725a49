/*
 * Binds music entries into cells with an icon resource, a selection mark and a numbered name. The
 * name is a string resource plus the position counted from 1, so the first cell ends in 1. The
 * mark uses INVISIBLE, which keeps the layout fixed.
 */
package app.media.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import bean.MusicBean;

import app.binding.ImageItemBaseBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

import ysm.tmscgg.kgwpg.R;

public class MusicAdapter extends BaseDBRVAdapter<MusicBean, ImageItemBaseBinding> {


    public MusicAdapter() {
        super(R.layout.item_music, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ImageItemBaseBinding> holder, MusicBean item) {
        super.convert(holder, item);
        ImageItemBaseBinding binding = holder.getDataBinding();
        int position = holder.getAdapterPosition();
        binding.tvName.setText(getContext().getString(R.string.music_text2) + (position + 1));
        binding.ivImage.setImageResource(item.icon);
        binding.ivSelector.setVisibility(item.selected ? View.VISIBLE : View.INVISIBLE);

    }
}
