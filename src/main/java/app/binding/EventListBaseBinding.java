/*
 * Abstract base for the event list binding, keeping the start button, two StkRelativeLayout rows,
 * a count text, an empty-data image and the list as public final fields, each assigned once from
 * the views its subclass found.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class EventListBaseBinding extends ViewDataBinding {
  public final ImageView ivNotData;
  public final ImageView ivStart;
  public final StkRelativeLayout rlEvent1;
  public final StkRelativeLayout rlEvent5;
  public final StkRecycleView rvList;
  public final TextView tvCount;
  public EventListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNotData, ImageView ivStart, StkRelativeLayout rlEvent1,
      StkRelativeLayout rlEvent5, StkRecycleView rvList, TextView tvCount) {
    // EventListBinding passes 0 here, so no observable field is tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNotData = ivNotData;
    this.ivStart = ivStart;
    this.rlEvent1 = rlEvent1;
    this.rlEvent5 = rlEvent5;
    this.rvList = rvList;
    this.tvCount = tvCount;
  }
}
