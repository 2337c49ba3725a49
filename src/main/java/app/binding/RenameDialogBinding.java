/*
 * Exposes a rename dialog's StkEditText name input and its cancel and confirm images as public
 * final fields; RenameDialogBindingImpl fills them from slots 1, 2 and 3 in that order.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RenameDialogBinding extends ViewDataBinding {
    public final stark.common.basic.view.StkEditText nameInput;
    public final android.widget.ImageView cancelButton;
    public final android.widget.ImageView confirmButton;

    public RenameDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , stark.common.basic.view.StkEditText nameInput
        , android.widget.ImageView cancelButton
        , android.widget.ImageView confirmButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameInput = nameInput;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }
}
