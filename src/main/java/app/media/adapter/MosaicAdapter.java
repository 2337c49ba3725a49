/*
 * Binds image paths into mosaic option cells and marks one cell with a selector. selectedIndex is
 * compared with the bound position, and its default of -1 matches no position, so no mark shows
 * until a caller sets it.
 */
package app.media.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.binding.MosaicItemBaseBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

import ysm.tmscgg.kgwpg.R;

public class MosaicAdapter extends BaseDBRVAdapter<String, MosaicItemBaseBinding> {

    public int selectedIndex = -1;

    public MosaicAdapter() {
        super(R.layout.item_ie_mosaic_img, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<MosaicItemBaseBinding> holder, String item) {
        MosaicItemBaseBinding binding = holder.getDataBinding();
        Glide.with(binding.ivImage).asBitmap().load(item).into(binding.ivImage);
    }

    @Override
    public void onBindViewHolder(BaseDataBindingHolder<MosaicItemBaseBinding> holder, int position) {
        // The selector is set after the base bind, using the position passed in rather than the
        // item.
        super.onBindViewHolder(holder, position);
        holder.getDataBinding().ivSelector.setVisibility(selectedIndex == position ? View.VISIBLE : View.GONE);
    }
}
