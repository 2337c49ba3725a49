/*
 * Draws each palette swatch from a ColorBean. The bean's colour string fills the swatch
 * background, and its selected flag decides whether the selector ring shows.
 */
package app.media.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.binding.PaintColorBinding;

import flc.ast.bean.ColorBean;

import stark.common.basic.adapter.BaseDBRVAdapter;

import ysm.tmscgg.kgwpg.R;

/** Palette swatches; the selected one shows its selector ring. */
public class ColorAdapter extends BaseDBRVAdapter<ColorBean, PaintColorBinding> {

    public ColorAdapter() {
        // The layout is item_color; each row is a PaintColorBinding.
        super(R.layout.item_color, 0);
    }

    @Override
    protected void convert(BaseDataBindingHolder<PaintColorBinding> holder, ColorBean item) {
        // getColor must be a string that Color.parseColor accepts, such as "#RRGGBB"; any other
        // string throws IllegalArgumentException.
        holder.getView(R.id.llPaintColorBg).setBackgroundColor(Color.parseColor(item.getColor()));
        // INVISIBLE rather than GONE keeps the ring's space, so selecting a swatch does not shift
        // the layout.
        holder.getView(R.id.llPaintColorSelector).setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
    }
}
