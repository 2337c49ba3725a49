/*
 * Fills each transition cell from a TransitionBean: its icon resource, and a selected state taken
 * from the bean's flag. Changing the chosen transition means updating the beans' flags and
 * redrawing the cells.
 */
package app.media.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.binding.ImageBase;

import bean.TransitionBean;

import stark.common.basic.adapter.BaseDBRVAdapter;

import ysm.tmscgg.kgwpg.R;

/**
 * One cell per transition: its picture, framed while it is the chosen one.
 */
public class TransitionAdapter extends BaseDBRVAdapter<TransitionBean, ImageBase> {

    public TransitionAdapter() {
        // Each cell is item_icon, bound as an ImageBase.
        super(R.layout.item_icon, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ImageBase> holder, TransitionBean item) {
        super.convert(holder, item);
        holder.getDataBinding().ivImage.setImageResource(item.iconRes);
        // The frame follows the view's selected state, which is copied from item.selected on every
        // bind.
        holder.getDataBinding().ivImage.setSelected(item.selected);
    }
}
