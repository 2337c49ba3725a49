/*
 * Keeps a picture detail screen's back button, image and StkRelativeLayout container as public
 * final fields; PicDetailBindingImpl supplies them from slots 1, 3 and 2.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PicDetailBinding extends ViewDataBinding {
    public final android.widget.ImageView backView;
    public final android.widget.ImageView imageView;
    public final stark.common.basic.view.container.StkRelativeLayout containerLayout;

    public PicDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backView
        , android.widget.ImageView imageView
        , stark.common.basic.view.container.StkRelativeLayout containerLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backView = backView;
        this.imageView = imageView;
        this.containerLayout = containerLayout;
    }
}
