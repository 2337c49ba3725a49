/*
 * Abstract binding base whose constructor passes the component, root and local field count to
 * ViewDataBinding and keeps no view fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoImageBaseBinding extends ViewDataBinding {
  public TwoImageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image1, ImageView image2) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
