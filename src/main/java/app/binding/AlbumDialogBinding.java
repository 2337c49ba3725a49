/*
 * Binds the album dialog layout, which has no variables or observed fields. The public constructor
 * finds the views by id, and the private one casts them and hands them to AlbumDialogBase. After
 * that, the remaining methods only track whether a rebind is pending: invalidateAll sets the flag
 * and schedules a rebind, executeBindings clears it, and hasPendingBindings reads it, each under
 * the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.container.StkRecycleView;

import ysm.tmscgg.kgwpg.R;

public class AlbumDialogBinding extends AlbumDialogBase {

    /**
     * Starts with all bits set, is replaced by 1 when the constructor calls invalidateAll, and is
     * reset to 0 by executeBindings.
     */
    public long mDirtyFlags = -1L;

    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is kept for the
     * root layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.etDialogAddAlbum, 1);
        sViewsWithIds.put(R.id.rvDialogAddAlbumList, 2);
        sViewsWithIds.put(R.id.ivCancel, 3);
        sViewsWithIds.put(R.id.ivAdd, 4);
    }

    public AlbumDialogBinding(DataBindingComponent bindingComponent, View root) {
        // The count 5 is the highest slot, 4, plus one; an id mapped to a higher slot needs this
        // count raised to fit it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private AlbumDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the base constructor's parameter order, not slot order: slot 1 is the text
        // field, 4 the add icon, 3 the cancel icon and 2 the list.
        super(bindingComponent, root, 0, (StkEditText) bindings[1], (ImageView) bindings[4], (ImageView) bindings[3], (StkRecycleView) bindings[2]);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Called last so that the rebind it schedules runs after every field is set and the
        // binding is stored on the root.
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
        // Returns true for any variable id and keeps nothing, so every set call is reported as
        // handled.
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
