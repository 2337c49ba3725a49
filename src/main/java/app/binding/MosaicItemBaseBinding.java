/*
 * Stores the two views of a mosaic item, a rounded image and a selector ImageView, as final fields
 * that a subclass fills once and callers then read directly.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MosaicItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final stark.common.basic.view.RoundImageView ivImage;
    @NonNull
    public final ImageView ivSelector;
    public MosaicItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , stark.common.basic.view.RoundImageView ivImage
        , ImageView ivSelector
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.ivSelector = ivSelector;
    }
}
