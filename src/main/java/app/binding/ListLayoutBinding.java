/*
 * Holds final references to five views of a list layout: an icon ImageView, a StkRecycleView and
 * three TextViews. Each is assigned once, after ViewDataBinding has set up the root and binding
 * component.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ListLayoutBinding extends ViewDataBinding {
    
    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final StkRecycleView rvList;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvAction;

  /**
   * Parameters are positional. tvTitle, tvSubtitle and tvAction share a type, so reordering them
   * binds the wrong text views without any error.
   */
  public ListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivIcon
        , StkRecycleView rvList
        , TextView tvTitle
        , TextView tvSubtitle
        , TextView tvAction
        ) {

        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.rvList = rvList;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvAction = tvAction;
    }
}
