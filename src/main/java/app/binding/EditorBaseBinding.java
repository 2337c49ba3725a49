/*
 * Stores typed references to the thirteen views of an editor layout as final fields, so a subclass
 * resolves each view once and callers use the fields directly. The view types span the platform's
 * ImageViews, LinearLayouts, SeekBars and TextViews plus custom image, paint and list views from
 * imported libraries.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EditorBaseBinding extends ViewDataBinding {
    @NonNull
    public final com.stark.imgedit.view.imagezoom.ImageViewTouch imageViewTouch;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivEraser;
    @NonNull
    public final ImageView ivPen;
    @NonNull
    public final LinearLayout llEraser;
    @NonNull
    public final LinearLayout llSel1;
    @NonNull
    public final LinearLayout llSel2;
    @NonNull
    public final com.stark.imgedit.view.MosaicPaintView mosaicPaintView;
    @NonNull
    public final stark.common.basic.view.container.StkRecycleView rvList;
    @NonNull
    public final SeekBar sbEraser;
    @NonNull
    public final SeekBar sbPenSize;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvSel;
    /**
     * Each argument is assigned to the field of the same name, so this order must match the order
     * in which a subclass passes its looked-up views; swapping two arguments of the same type,
     * such as sbEraser and sbPenSize, would still compile and silently exchange the two SeekBars.
     */
    public EditorBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.stark.imgedit.view.imagezoom.ImageViewTouch imageViewTouch
        , ImageView ivBack
        , ImageView ivEraser
        , ImageView ivPen
        , LinearLayout llEraser
        , LinearLayout llSel1
        , LinearLayout llSel2
        , com.stark.imgedit.view.MosaicPaintView mosaicPaintView
        , stark.common.basic.view.container.StkRecycleView rvList
        , SeekBar sbEraser
        , SeekBar sbPenSize
        , TextView tvSave
        , TextView tvSel
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewTouch = imageViewTouch;
        this.ivBack = ivBack;
        this.ivEraser = ivEraser;
        this.ivPen = ivPen;
        this.llEraser = llEraser;
        this.llSel1 = llSel1;
        this.llSel2 = llSel2;
        this.mosaicPaintView = mosaicPaintView;
        this.rvList = rvList;
        this.sbEraser = sbEraser;
        this.sbPenSize = sbPenSize;
        this.tvSave = tvSave;
        this.tvSel = tvSel;
    }
}
