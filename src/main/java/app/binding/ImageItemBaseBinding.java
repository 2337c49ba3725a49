/*
 * Abstract base for the image item binding that stores the item's image, selector image and name
 * text as public final fields, each set once by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public abstract class ImageItemBaseBinding extends ViewDataBinding {
  public final RoundImageView ivImage;
  public final ImageView ivSelector;
  public final TextView tvName;
  public ImageItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView ivImage, ImageView ivSelector, TextView tvName) {
    // The subclass passes 0 local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.ivSelector = ivSelector;
    this.tvName = tvName;
  }
}
