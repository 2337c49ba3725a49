/*
 * Abstract data-binding base that stores final references to a rounded image and a title text; a
 * subclass passes them in after ViewDataBinding gets the root and field count.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTitleBase extends ViewDataBinding {
    public ImageTitleBase(Object bindingComponent, View root, int localFieldCount, stark.common.basic.view.RoundImageView ivImage, stark.common.basic.view.StkTextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.ivImage = ivImage;
        this.tvTitle = tvTitle;
    }
    public final stark.common.basic.view.RoundImageView ivImage;
    public final stark.common.basic.view.StkTextView tvTitle;
}
