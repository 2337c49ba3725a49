/*
 * Binds a layout that is just a FrameLayout root with no views looked up by id and no variables.
 * The constructors only find the root, clear its tag, store the binding on it and mark it dirty.
 * The dirty-flag methods work as in the other bindings: invalidateAll sets the flag and schedules
 * a rebind, and executeBindings clears it.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SimpleFrameBinding extends EmptyBaseBinding {

    /**
     * All bits set until invalidateAll sets 1; executeBindings sets 0.
     */
    public long mDirtyFlags = -1L;

    public SimpleFrameBinding(DataBindingComponent bindingComponent, View root) {
        // A count of 1 with no id map means only slot 0, the root, is filled.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private SimpleFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No child views are passed to the parent constructor, only the root and a field count of
        // 0.
        super(bindingComponent, root, 0);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after setRootTag, so a scheduled rebind finds the binding already stored on the
        // root.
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
