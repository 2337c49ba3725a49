package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds an empty-state image, a content layout, a list and a title text. All fields are final.
 */
public abstract class RecycleBaseBinding extends ViewDataBinding {
  public final ImageView emptyImage;
  public final RelativeLayout contentLayout;
  public final StkRecycleView recycleList;
  public final TextView titleText;
  /**
   * Each parameter has a distinct type, so a misordered call fails to compile rather than binding
   * the wrong view.
   */
  public RecycleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emptyImage, RelativeLayout contentLayout, StkRecycleView recycleList,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyImage = emptyImage;
    this.contentLayout = contentLayout;
    this.recycleList = recycleList;
    this.titleText = titleText;
  }
}
