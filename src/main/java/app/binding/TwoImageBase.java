/*
 * Abstract data-binding base that stores two final image view references, a primary and a
 * secondary, passed in by a subclass.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TwoImageBase extends ViewDataBinding {
    public TwoImageBase(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView ivPrimary, android.widget.ImageView ivSecondary) {
        super(bindingComponent, root, localFieldCount);
        this.ivPrimary = ivPrimary;
        this.ivSecondary = ivSecondary;
    }
    public final android.widget.ImageView ivPrimary;
    public final android.widget.ImageView ivSecondary;
}
