package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a title bar with an icon and a title text view, both final.
 */
public abstract class TitleBarBinding extends ViewDataBinding {
    public final android.widget.ImageView icon;
    public final android.widget.TextView title;

    public TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon
        , android.widget.TextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
    }
}
