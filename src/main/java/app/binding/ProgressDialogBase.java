/*
 * Abstract data-binding base for a progress dialog that keeps final references to two images, a
 * seek bar, a confirm text, a hint text and a progress text. ProgressDialogBinding looks the views
 * up and passes them in. The root and field count go to ViewDataBinding before the views are
 * stored.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressDialogBase extends ViewDataBinding {
    public ProgressDialogBase(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView ivBack, android.widget.ImageView ivIcon, android.widget.SeekBar sbProgress, stark.common.basic.view.StkTextView tvConfirm, android.widget.TextView tvHint, android.widget.TextView tvProgress) {
        // super must run first; each view is then stored once in a final field.
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.ivIcon = ivIcon;
        this.sbProgress = sbProgress;
        this.tvConfirm = tvConfirm;
        this.tvHint = tvHint;
        this.tvProgress = tvProgress;
    }
    public final android.widget.ImageView ivBack;
    public final android.widget.ImageView ivIcon;
    public final android.widget.SeekBar sbProgress;
    public final stark.common.basic.view.StkTextView tvConfirm;
    public final android.widget.TextView tvHint;
    public final android.widget.TextView tvProgress;
}
