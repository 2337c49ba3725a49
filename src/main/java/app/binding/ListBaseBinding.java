/*
 * Abstract base for a list screen binding, storing the back button, the list and an image for the
 * no-data state as public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ListBaseBinding extends ViewDataBinding {
  public final ImageView ivBack;
  public final ImageView ivNotData;
  public final StkRecycleView rvList;
  public ListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivNotData, StkRecycleView rvList) {
    // ListBinding passes 0 local fields here.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivNotData = ivNotData;
    this.rvList = rvList;
  }
}
