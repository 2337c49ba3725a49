/*
 * Binds a list layout with an edit bar, and has no variables. The public constructor finds four
 * views by id, and the private one casts and forwards them to RecycleBaseBinding. From then on,
 * only mDirtyFlags changes: it is set by invalidateAll, which also schedules a rebind, and cleared
 * by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

import ysm.tmscgg.kgwpg.R;

public class RecycleEditBinding extends RecycleBaseBinding {

    /**
     * All bits set until invalidateAll sets it to 1; executeBindings clears it to 0.
     */
    public long mDirtyFlags = -1L;

    /**
     * Ids take slots 1 to 4, and slot 0 is reserved for the root layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rvList, 1);
        sViewsWithIds.put(R.id.tvNotData, 2);
        sViewsWithIds.put(R.id.rlEdit, 3);
        sViewsWithIds.put(R.id.ivDelete, 4);
    }

    public RecycleEditBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the highest slot, 4, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private RecycleEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's order: slot 4 is the delete icon, 3 the
        // edit bar, 1 the list and 2 the empty-data text.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (RelativeLayout) bindings[3], (StkRecycleView) bindings[1], (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as handled and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
