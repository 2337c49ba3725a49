package app.media.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.binding.IconSelectBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

import ysm.tmscgg.kgwpg.R;

/**
 * The editors' tool tabs: one drawable id per tab. The tab whose id equals selectedRes is drawn
 * selected; a caller redraws after changing it.
 */
public class EditPhotoTabAdapter extends BaseDBRVAdapter<Integer, IconSelectBinding> {

    public int selectedRes;

    public EditPhotoTabAdapter() {
        super(R.layout.item_tab_icon, 0);
    }

    @Override
    protected void convert(BaseDataBindingHolder<IconSelectBinding> holder, Integer item) {
        IconSelectBinding binding = holder.getDataBinding();
        binding.ivIcon.setImageResource(item);
        boolean selected = item == selectedRes;
        binding.llSel.setSelected(selected);
        binding.llSel.setBackgroundColor(selected ? Color.parseColor("#FFD54F") : Color.TRANSPARENT);
    }
}
