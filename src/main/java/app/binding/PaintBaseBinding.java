/*
 * Holds typed references to four views, two ImageViews, a RecyclerView and a SeekBar, as final
 * fields that a subclass constructor assigns once, so callers use them without id lookups.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PaintBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivSwitch;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    @NonNull
    public final SeekBar sbBrushSize;
    /**
     * Both ImageView parameters share a type, so swapping ivBack and ivSwitch in a caller would
     * still compile.
     */
    public PaintBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , ImageView ivSwitch
        , androidx.recyclerview.widget.RecyclerView rvList
        , SeekBar sbBrushSize
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivSwitch = ivSwitch;
        this.rvList = rvList;
        this.sbBrushSize = sbBrushSize;
    }
}
