/*
 * Abstract data-binding base that stores final references to a rounded avatar image and a title
 * text; a subclass passes them in after the root and field count go to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AvatarTitleBase extends ViewDataBinding {
    public AvatarTitleBase(Object bindingComponent, View root, int localFieldCount, stark.common.basic.view.RoundImageView ivAvatar, stark.common.basic.view.StkTextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.ivAvatar = ivAvatar;
        this.tvTitle = tvTitle;
    }
    public final stark.common.basic.view.RoundImageView ivAvatar;
    public final stark.common.basic.view.StkTextView tvTitle;
}
