/*
 * Holds a file list item's round icon, title and date, picture and video texts as public final
 * fields. The constructor is also given cover, delete and rename image views, but it keeps none of
 * them in a field; code that needs those views has to find them under the root.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FileItemBinding extends ViewDataBinding {
    public final stark.common.basic.view.RoundImageView icon;
    public final android.widget.TextView dateText;
    public final android.widget.TextView picText;
    public final stark.common.basic.view.StkTextView titleText;
    public final android.widget.TextView videoText;

    public FileItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView coverView
        , android.widget.ImageView deleteView
        , stark.common.basic.view.RoundImageView icon
        , android.widget.ImageView renameView
        , android.widget.TextView dateText
        , android.widget.TextView picText
        , stark.common.basic.view.StkTextView titleText
        , android.widget.TextView videoText
        ) {
        // Only the component, root and field count reach ViewDataBinding; the view arguments are
        // handled by the assignments below.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.dateText = dateText;
        this.picText = picText;
        this.titleText = titleText;
        this.videoText = videoText;
    }
}
