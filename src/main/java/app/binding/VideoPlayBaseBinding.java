/*
 * Abstract base for a video play binding that keeps a cover image, a StkRelativeLayout container
 * and a StandardGSYVideoPlayer as public final fields, each set once from the views its subclass
 * passes in.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class VideoPlayBaseBinding extends ViewDataBinding {
  public final ImageView coverImage;
  public final StkRelativeLayout container;
  public final StandardGSYVideoPlayer player;
  public VideoPlayBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, StkRelativeLayout container, StandardGSYVideoPlayer player) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.container = container;
    this.player = player;
  }
}
