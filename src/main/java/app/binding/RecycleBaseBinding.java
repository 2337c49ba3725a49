package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds a delete button, the edit bar that holds it, a list and an empty-state text. All fields are final.
 */
public abstract class RecycleBaseBinding extends ViewDataBinding {
  public final ImageView deleteImage;
  public final RelativeLayout editLayout;
  public final StkRecycleView recycleList;
  public final TextView emptyText;
  /**
   * Each parameter has a distinct type, so a misordered call fails to compile rather than binding
   * the wrong view.
   */
  public RecycleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deleteImage, RelativeLayout editLayout, StkRecycleView recycleList,
      TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteImage = deleteImage;
    this.editLayout = editLayout;
    this.recycleList = recycleList;
    this.emptyText = emptyText;
  }
}
