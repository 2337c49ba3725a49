/*
 * Abstract base for the album item binding that keeps the item's image, name, date and time views
 * as public final fields, each set once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkTextView;

public abstract class AlbumItemBaseBinding extends ViewDataBinding {
  public final RoundImageView ivImage;
  public final TextView tvDate;
  public final StkTextView tvName;
  public final TextView tvTime;
  public AlbumItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover, ImageView ivDelete, RoundImageView ivImage, ImageView ivRename,
      ImageView ivShare, TextView tvDate, StkTextView tvName, TextView tvTime) {
    // AlbumItemBinding passes 0 here, so no observable is tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }
}
