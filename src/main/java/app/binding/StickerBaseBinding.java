/*
 * Holds typed references to six views as final fields: two ImageViews, a relative layout
 * container, a list, a sticker view and a TextView, each assigned once by a subclass constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class StickerBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivSave;
    @NonNull
    public final stark.common.basic.view.container.StkRelativeLayout rlSt;
    @NonNull
    public final stark.common.basic.view.container.StkRecycleView rvList;
    @NonNull
    public final com.stark.imgedit.view.StickerView stickerView;
    @NonNull
    public final TextView tvSave;
    /**
     * The parameter order fixes which looked-up view lands in which field; ivBack and ivSave share
     * the ImageView type, so swapping them would compile and exchange the two.
     */
    public StickerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , ImageView ivSave
        , ImageView ivSelector
        , LinearLayout llSel
        , stark.common.basic.view.container.StkRelativeLayout rlSt
        , stark.common.basic.view.container.StkRecycleView rvList
        , com.stark.imgedit.view.StickerView stickerView
        , TextView tvSave
        , TextView tvTs
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivSave = ivSave;
        this.rlSt = rlSt;
        this.rvList = rvList;
        this.stickerView = stickerView;
        this.tvSave = tvSave;
    }
}
