/*
 * Abstract base for the share screen binding, keeping the name EditText, the back and save
 * buttons, the share text and a StandardGSYVideoPlayer as public final fields, each assigned once
 * in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import stark.common.basic.view.StkTextView;

public abstract class ShareBaseBinding extends ViewDataBinding {
  public final EditText etName;
  public final ImageView ivBack;
  public final ImageView ivSave;
  public final StkTextView tvShare;
  public final StandardGSYVideoPlayer videoPlayer;
  public ShareBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etName, ImageView ivBack, ImageView ivSave, StkTextView tvShare,
      StandardGSYVideoPlayer videoPlayer) {
    // ShareBinding passes 0 local fields, so nothing observable is tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.ivBack = ivBack;
    this.ivSave = ivSave;
    this.tvShare = tvShare;
    this.videoPlayer = videoPlayer;
  }
}
