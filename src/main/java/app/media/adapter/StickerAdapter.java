/*
 * Binds sticker entries into image cells, with Glide loading each entry's resId and the request
 * scoped to the cell's own view through Glide.with(view).
 */
package app.media.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import bean.StickerBean;

import app.binding.StickerItemBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

import ysm.tmscgg.kgwpg.R;

public class StickerAdapter extends BaseDBRVAdapter<StickerBean, StickerItemBinding> {
    public StickerAdapter() {
        super(R.layout.item_sticker, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<StickerItemBinding> holder, StickerBean item) {
        super.convert(holder, item);
        StickerItemBinding binding = holder.getDataBinding();
        Glide.with(binding.image).load(item.resId).into(binding.image);
    }
}
