/*
 * Keeps the one RecyclerView of a ratio picker as a final field, set by a subclass through the
 * protected constructor.
 */
package app.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** A list of crop ratios. */
public abstract class RatioBaseBinding extends ViewDataBinding {
  public final RecyclerView rvRatio;

  protected RatioBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvRatio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRatio = rvRatio;
  }
}
