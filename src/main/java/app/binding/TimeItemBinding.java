package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a time item; it declares no view fields of its own.
 */
public abstract class TimeItemBinding extends ViewDataBinding {

    public TimeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView checkView
        , android.widget.TextView infoText
        , android.widget.TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
