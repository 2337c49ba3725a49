package adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import ysm.tmscgg.kgwpg.R;

/**
 * Border colours of the collage: a swatch per colour, the one equal to selectedColor marked.
 */
public class ColorAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public int selectedColor;

    public ColorAdapter() {
        super(R.layout.item_border_color);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Integer color) {
        holder.getView(R.id.ivColor).setBackgroundColor(color);
        holder.getView(R.id.ivSelector).setVisibility(color == selectedColor ? View.VISIBLE : View.GONE);
    }
}
