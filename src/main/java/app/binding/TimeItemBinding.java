/*
 * Stores three views under the field names ivClose, tvReceive and tvTransfer, taken from the
 * constructor parameters checkView, infoText and titleText in that order.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of dialog_transfer: send (tvTransfer), receive (tvReceive) and close (ivClose).
 */
public abstract class TimeItemBinding extends ViewDataBinding {
    public final android.widget.ImageView ivClose;
    public final android.widget.TextView tvReceive;
    public final android.widget.TextView tvTransfer;

    /**
     * A subclass must pass the image first, then the view for tvReceive, then the view for
     * tvTransfer, because the fields are assigned purely by position.
     */
    public TimeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView checkView
        , android.widget.TextView infoText
        , android.widget.TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = checkView;
        this.tvReceive = infoText;
        this.tvTransfer = titleText;
    }
}
