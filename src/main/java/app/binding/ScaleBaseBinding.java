/*
 * Stores four view references of the large image viewer, passed in by a subclass. The class binds
 * no data.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/** A zoomable large image with back, change and save. */
public abstract class ScaleBaseBinding extends ViewDataBinding {
  public final ImageView ivBack;
  public final ImageView ivChange;
  public final SubsamplingScaleImageView scaleImgView;
  public final TextView tvSave;

  /**
   * Parameters and fields share names and order. scaleImgView must be a SubsamplingScaleImageView,
   * and ivBack and ivChange can be swapped without a compile error.
   */
  protected ScaleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      ImageView ivChange,
      SubsamplingScaleImageView scaleImgView,
      TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivChange = ivChange;
    this.scaleImgView = scaleImgView;
    this.tvSave = tvSave;
  }
}
