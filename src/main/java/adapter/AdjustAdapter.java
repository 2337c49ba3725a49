/*
 * Binds each Integer item, taken as a drawable resource id, into one icon cell and marks that cell
 * selected when the id equals selectedType.
 */
package adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.binding.IconSelectBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

import ysm.tmscgg.kgwpg.R;

/** The colour-tune choices: state-list drawables, the one equal to selectedType drawn selected. */
public class AdjustAdapter extends BaseDBRVAdapter<Integer, IconSelectBinding> {

    /**
     * Compared with equals, so null leaves every cell unselected; a change shows only after rows
     * rebind.
     */
    public Integer selectedType;

    public AdjustAdapter() {
        super(R.layout.item_tab_icon, 0);
    }

    @Override
    protected void convert(BaseDataBindingHolder<IconSelectBinding> holder, Integer item) {
        IconSelectBinding binding = holder.getDataBinding();
        binding.ivIcon.setImageResource(item);
        binding.ivIcon.setSelected(item.equals(selectedType));
    }
}
