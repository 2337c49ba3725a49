/*
 * Abstract base for the video edit screen binding, keeping the back button, the function list, the
 * apply and selection texts, a TextStickerView and a StandardGSYVideoPlayer as public final
 * fields. Its subclass passes in the views found in the layout, and each field is assigned once
 * here.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.stark.imgedit.view.TextStickerView;

import stark.common.basic.view.container.StkRecycleView;

public abstract class VideoEditBaseBinding extends ViewDataBinding {
  public final ImageView ivBack;
  public final StkRecycleView rvFunc;
  public final TextView tvApply;
  public final TextView tvSel;
  public final TextStickerView txtStickerView;
  public final StandardGSYVideoPlayer videoView;
  public VideoEditBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flFragmentContainer, ImageView ivBack, StkRecycleView rvFunc, TextView tvApply,
      TextView tvSave, TextView tvSel, TextStickerView txtStickerView,
      StandardGSYVideoPlayer videoView) {
    // VideoEditBinding passes 0 here, so no observable is tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvFunc = rvFunc;
    this.tvApply = tvApply;
    this.tvSel = tvSel;
    this.txtStickerView = txtStickerView;
    this.videoView = videoView;
  }
}
