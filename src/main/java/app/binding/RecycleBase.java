/*
 * Abstract data-binding base that stores a single final RecyclerView reference passed in by a
 * subclass.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RecycleBase extends ViewDataBinding {
    public RecycleBase(Object bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView rvList) {
        super(bindingComponent, root, localFieldCount);
        this.rvList = rvList;
    }
    public final androidx.recyclerview.widget.RecyclerView rvList;
}
