/*
 * Keeps a sticker item's RoundImageView in a public final field; StickerItemBindingImpl takes it
 * from slot 1, the ivImage id.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class StickerItemBinding extends ViewDataBinding {
    public final stark.common.basic.view.RoundImageView image;

    public StickerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , stark.common.basic.view.RoundImageView image
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }
}
