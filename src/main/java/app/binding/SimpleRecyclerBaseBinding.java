/*
 * Holds one list view of a layout as the final field recyclerView; the constructor parameter is
 * named rvList but is stored under the new name.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleRecyclerBaseBinding extends ViewDataBinding {
    @NonNull
    public final stark.common.basic.view.container.StkRecycleView recyclerView;
    public SimpleRecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , stark.common.basic.view.container.StkRecycleView rvList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = rvList;
    }
}
