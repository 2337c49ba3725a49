/*
 * Abstract data-binding base for an image-editing layout. It keeps final references to the crop,
 * paint, text-sticker and zoomable image views, along with the back icon, the function list and
 * three text views. ImageEditBinding finds these views by id and passes them in. The constructor
 * calls ViewDataBinding first with the root and field count, then stores the views.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.CustomPaintView;
import com.stark.imgedit.view.TextStickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ImageEditBaseBinding extends ViewDataBinding {
    public ImageEditBaseBinding(Object bindingComponent, View root, int localFieldCount, CropImageView cropImgView, CustomPaintView customPaintView, FrameLayout flFragmentContainer, ImageViewTouch imageViewTouch, ImageView ivBack, StkRecycleView rvFunc, TextView tvApply, TextView tvSave, TextView tvSel, TextStickerView txtStickerView) {
        // Java requires super to run first; the views are stored afterwards as final fields, so
        // they can't be replaced after construction.
        super(bindingComponent, root, localFieldCount);
        this.cropImgView = cropImgView;
        this.customPaintView = customPaintView;
        this.imageViewTouch = imageViewTouch;
        this.ivBack = ivBack;
        this.rvFunc = rvFunc;
        this.tvApply = tvApply;
        this.tvSave = tvSave;
        this.tvSel = tvSel;
        this.txtStickerView = txtStickerView;
    }
    public final CropImageView cropImgView;
    public final CustomPaintView customPaintView;
    public final ImageViewTouch imageViewTouch;
    public final ImageView ivBack;
    public final StkRecycleView rvFunc;
    public final TextView tvApply;
    public final TextView tvSave;
    public final TextView tvSel;
    public final TextStickerView txtStickerView;
}
