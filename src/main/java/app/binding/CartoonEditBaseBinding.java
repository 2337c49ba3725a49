/*
 * Abstract base for the cartoon edit screen binding that stores its views, including a
 * GLImageView, a GPUImageView, a SeekBar and three TextViews, in public final fields. A subclass
 * passes in the views already found in the inflated layout, and each field keeps its view for the
 * life of the binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.stark.cartoonutil.lib.gl.GLImageView;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public abstract class CartoonEditBaseBinding extends ViewDataBinding {
  public final ConstraintLayout clImage;
  public final GLImageView glImgView;
  public final GPUImageView gpuImgView;
  public final ImageView ivBack;
  public final LinearLayout llBeauty;
  public final SeekBar sbProgress;
  public final TextView tvSave;
  public final TextView tvSel1;
  public final TextView tvSel2;
  public CartoonEditBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clImage, GLImageView glImgView,
      GPUImageView gpuImgView, ImageView ivBack, LinearLayout llBeauty, SeekBar sbProgress,
      TextView tvSave, TextView tvSel1, TextView tvSel2) {
    // The subclass passes 0 local fields, so no observable object is tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.clImage = clImage;
    this.glImgView = glImgView;
    this.gpuImgView = gpuImgView;
    this.ivBack = ivBack;
    this.llBeauty = llBeauty;
    this.sbProgress = sbProgress;
    this.tvSave = tvSave;
    this.tvSel1 = tvSel1;
    this.tvSel2 = tvSel2;
  }
}
