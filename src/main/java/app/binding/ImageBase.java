/*
 * Abstract data-binding base that stores one final image view reference, passed in by a subclass.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBase extends ViewDataBinding {
    public ImageBase(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView ivImage) {
        super(bindingComponent, root, localFieldCount);
        this.ivImage = ivImage;
    }
    public final android.widget.ImageView ivImage;
}
