/*
 * Holds the photo detail screen's ten views as final fields that a subclass hands in;
 * ActivityPhotoDetailBindingImpl supplies them from its mapped slots.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/** The photo detail screen (activity_photo_detail): a photo or a video, its date and the action icons. */
public abstract class ActivityPhotoDetailBinding extends ViewDataBinding {
  public final ImageView ivAddAlbum;
  public final ImageView ivBack;
  public final ImageView ivCollect;
  public final ImageView ivDelete;
  public final ImageView ivEdit;
  public final ImageView imageView;
  public final ImageView ivShare;
  public final TextView tvDate;
  public final TextView tvTime;
  public final StandardGSYVideoPlayer videoPlayer;

  /**
   * Parameter order is the contract with ActivityPhotoDetailBindingImpl's call, which passes slot
   * 8 first; with seven ImageViews in a row, reordering here would bind wrong views without a cast
   * error.
   */
  protected ActivityPhotoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAddAlbum,
      ImageView ivBack,
      ImageView ivCollect,
      ImageView ivDelete,
      ImageView ivEdit,
      ImageView ivImage,
      ImageView ivShare,
      TextView tvDate,
      TextView tvTime,
      StandardGSYVideoPlayer videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddAlbum = ivAddAlbum;
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    // The ivImage parameter is kept as imageView, so callers use that name for the photo view.
    this.imageView = ivImage;
    this.ivShare = ivShare;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.videoPlayer = videoPlayer;
  }
}
