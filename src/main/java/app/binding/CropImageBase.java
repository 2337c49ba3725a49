/*
 * Abstract data-binding base for a crop layout that keeps final references to the crop view, back
 * icon, zoomable image view and save text. CropImageBinding finds these views by id and passes
 * them in. The constructor gives the root and field count to ViewDataBinding before storing the
 * views.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CropImageBase extends ViewDataBinding {
    public CropImageBase(Object bindingComponent, View root, int localFieldCount, com.stark.imgedit.view.CropImageView cropImgView, android.widget.ImageView ivBack, com.stark.imgedit.view.imagezoom.ImageViewTouch ivNineImage, stark.common.basic.view.container.StkRelativeLayout rlImage, android.widget.TextView tvSave) {
        super(bindingComponent, root, localFieldCount);
        this.cropImgView = cropImgView;
        this.ivBack = ivBack;
        this.ivNineImage = ivNineImage;
        this.tvSave = tvSave;
    }
    public final com.stark.imgedit.view.CropImageView cropImgView;
    public final android.widget.ImageView ivBack;
    public final com.stark.imgedit.view.imagezoom.ImageViewTouch ivNineImage;
    public final android.widget.TextView tvSave;
}
