/*
 * Gives callers a list row's round avatar image, arrow icon and text label as public final fields;
 * the constructor passes the component, root and field count to ViewDataBinding and stores the
 * three views in parameter order.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding extends ViewDataBinding {
    public final stark.common.basic.view.RoundImageView avatar;
    public final android.widget.ImageView arrowIcon;
    public final android.widget.TextView label;

    public ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , stark.common.basic.view.RoundImageView avatar
        , android.widget.ImageView arrowIcon
        , android.widget.TextView label
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.arrowIcon = arrowIcon;
        this.label = label;
    }
}
