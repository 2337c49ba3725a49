/*
 * Keeps typed references to a media group item's image view, list and title text as final fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MediaGroupItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final stark.common.basic.view.container.StkRecycleView recyclerView;
    @NonNull
    public final TextView titleText;
    /**
     * The field names differ from the parameter names: ivBack is stored as image, rvList as
     * recyclerView and tvTitle as titleText.
     */
    public MediaGroupItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , stark.common.basic.view.container.StkRecycleView rvList
        , TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = ivBack;
        this.recyclerView = rvList;
        this.titleText = tvTitle;
    }
}
