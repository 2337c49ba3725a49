/*
 * Binds a paint-colour item with two image views inside a FrameLayout root, and has no variables.
 * The public constructor finds the two views by id, and the private one casts both to ImageView
 * and passes them to TwoImageBaseBinding. The remaining methods only track the dirty flag:
 * invalidateAll sets it and schedules a rebind, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ysm.tmscgg.kgwpg.R;

public class PaintColorBinding extends TwoImageBaseBinding {

    /**
     * All bits set at first, 1 after the constructor's invalidateAll, and 0 after executeBindings.
     */
    public long mDirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llPaintColorBg, 1);
        // Slot 1 holds the view with llPaintColorBg and slot 2 the view with llPaintColorSelector,
        // and both slots are cast to ImageView in the private constructor.
        sViewsWithIds.put(R.id.llPaintColorSelector, 2);
    }

    public PaintColorBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the highest slot, 2, plus one, which leaves room for the root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PaintColorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is passed first and slot 2 second.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2]);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs last, after the views are stored and the binding is tagged on the root.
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
        // Returns true for any variable id and keeps no value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count is 0, so there is no observed field whose change could trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
