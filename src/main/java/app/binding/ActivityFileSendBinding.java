/*
 * Gives callers direct references to the six views of a file-send screen, so they can use them
 * without looking views up by id. The subclass finds the views and hands them to the constructor,
 * which only forwards the first three arguments to ViewDataBinding and stores the rest.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityFileSendBinding extends ViewDataBinding {
    public final android.widget.ImageView backButton;
    public final android.widget.ImageView icon;
    public final android.widget.SeekBar progressBar;
    public final stark.common.basic.view.StkTextView confirmText;
    public final android.widget.TextView hintText;
    public final android.widget.TextView progressText;

    /**
     * Subclasses must pass views in this order; ActivityFileSendBindingImpl supplies them from slots
     * 1, 2, 4, 6, 5, 3.
     */
    public ActivityFileSendBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backButton
        , android.widget.ImageView icon
        , android.widget.SeekBar progressBar
        , stark.common.basic.view.StkTextView confirmText
        , android.widget.TextView hintText
        , android.widget.TextView progressText
        ) {
        // The local field count tells ViewDataBinding how many observable fields to watch;
        // ActivityFileSendBindingImpl passes 0, so nothing is watched for changes.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.icon = icon;
        this.progressBar = progressBar;
        this.confirmText = confirmText;
        this.hintText = hintText;
        this.progressText = progressText;
    }
}
