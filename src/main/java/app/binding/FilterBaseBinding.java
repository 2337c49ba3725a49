/*
 * Holds three final view references for one filter cell, passed in by a subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import stark.common.basic.view.RoundImageView;

/** A filter cell (item_filter): its image, selection mark and name. */
public abstract class FilterBaseBinding extends ViewDataBinding {
  public final RoundImageView image;
  public final ImageView selIcon;
  public final TextView name;

  /**
   * The parameters arrive under their layout names and are stored under shorter ones:
   * ivFilterImage becomes image, ivFilterSelector becomes selIcon and tvFilterName becomes name.
   */
  protected FilterBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView ivFilterImage,
      ImageView ivFilterSelector,
      TextView tvFilterName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = ivFilterImage;
    this.selIcon = ivFilterSelector;
    this.name = tvFilterName;
  }
}
