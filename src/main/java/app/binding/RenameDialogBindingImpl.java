/*
 * Finds a rename dialog's name input and its cancel and confirm images under a RelativeLayout root
 * and passes them to RenameDialogBinding. Here the slot order matches the constructor order. The
 * class binds no text, so reading the name is left to callers through nameInput, and the dirty
 * flag is the only internal state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkEditText;

import ysm.tmscgg.kgwpg.R;

public class RenameDialogBindingImpl extends RenameDialogBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.etName, 1);
        sViewsWithIds.put(R.id.ivCancel, 2);
        sViewsWithIds.put(R.id.ivConfirm, 3);
    }

    public RenameDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root, etName, ivCancel and ivConfirm.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // bindings[0] is the root view, the others follow the indices in sViewsWithIds
    private RenameDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must be a StkEditText, not a plain EditText, or the cast fails when the dialog's
        // binding is created.
        super(bindingComponent, root, 0, (StkEditText) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3]);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A true result only means invalidateAll ran after the last executeBindings; no view
        // values are actually waiting, since none are bound.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
