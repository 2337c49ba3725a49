/*
 * Holds typed references to the three views of a date-time item, a rounded image and two text
 * views, as final fields that callers read instead of looking views up by id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DateTimeBaseBinding extends ViewDataBinding {
    @NonNull
    public final stark.common.basic.view.RoundImageView image;
    @NonNull
    public final stark.common.basic.view.StkTextView dateText;
    @NonNull
    public final TextView timeText;
    /**
     * The parameters keep the layout id names while the fields are renamed: ivImage is stored as
     * image, tvDate as dateText and tvTime as timeText.
     */
    public DateTimeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , stark.common.basic.view.RoundImageView ivImage
        , stark.common.basic.view.StkTextView tvDate
        , TextView tvTime
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = ivImage;
        this.dateText = tvDate;
        this.timeText = tvTime;
    }
}
