/*
 * Holds final references to an item's RoundImageView, its ivSelector ImageView and its tvDuration
 * TextView; VideoItemAltBinding passes them from slots 1 to 3.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public abstract class VideoItemLayoutBinding extends ViewDataBinding {
    
    @NonNull
    public final RoundImageView ivImage;
    @NonNull
    public final ImageView ivSelector;
    @NonNull
    public final TextView tvDuration;

  /**
   * VideoItemAltBinding passes 0 for _localFieldCount, so the constructor only stores the three
   * views.
   */
  public VideoItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundImageView ivImage
        , ImageView ivSelector
        , TextView tvDuration
        ) {

        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.ivSelector = ivSelector;
        this.tvDuration = tvDuration;
    }
}
