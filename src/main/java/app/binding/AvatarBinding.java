/*
 * Keeps the single RoundImageView of an avatar layout in a public final field; the constructor
 * forwards the component, root and field count to ViewDataBinding and then stores the image.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AvatarBinding extends ViewDataBinding {
    public final stark.common.basic.view.RoundImageView image;

    public AvatarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , stark.common.basic.view.RoundImageView image
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }
}
