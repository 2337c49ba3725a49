/*
 * Binds filter items into tiles with a Glide-loaded image resource, a name and a selection icon.
 * An unselected tile hides the icon with INVISIBLE rather than GONE, so its layout matches a
 * selected tile.
 */
package app.media.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.stark.pmu.bean.FilterItem;

import app.binding.FilterBaseBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

import ysm.tmscgg.kgwpg.R;

public class FilterItemAdapter extends BaseDBRVAdapter<FilterItem, FilterBaseBinding> {
    public FilterItemAdapter() {
        super(R.layout.item_filter, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<FilterBaseBinding> holder, FilterItem item) {
        super.convert(holder, item);
        FilterBaseBinding binding = holder.getDataBinding();
        binding.selIcon.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
        Glide.with(binding.image.getContext()).load(item.imgRes).into(binding.image);
        binding.name.setText(item.name);
    }
}
