/*
 * Keeps a title bar's image and text views in the fields ivQrCode and tvBack, assigned from the
 * constructor's icon and title parameters in that order.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBarBinding extends ViewDataBinding {
    public final android.widget.ImageView ivQrCode;
    public final android.widget.TextView tvBack;

    public TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon
        , android.widget.TextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivQrCode = icon;
        this.tvBack = title;
    }
}
