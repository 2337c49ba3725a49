/*
 * Abstract data-binding base that stores final references to an icon image and a linear layout; a
 * subclass passes them in after ViewDataBinding takes the root and field count.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IconSelectBase extends ViewDataBinding {
    public IconSelectBase(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView ivIcon, android.widget.LinearLayout llSel) {
        super(bindingComponent, root, localFieldCount);
        this.ivIcon = ivIcon;
        this.llSel = llSel;
    }
    public final android.widget.ImageView ivIcon;
    public final android.widget.LinearLayout llSel;
}
