package app.media.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import ysm.tmscgg.kgwpg.R;

/** The home timeline's date tabs (years, months, days); selectedItem is drawn selected. */
public class DateTabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public String selectedItem;

    public DateTabAdapter() {
        super(R.layout.item_home_date_tab);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tvTitle, item);
        holder.itemView.setSelected(item.equals(selectedItem));
    }
}
