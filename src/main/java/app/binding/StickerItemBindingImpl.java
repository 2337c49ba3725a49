/*
 * Finds the one RoundImageView of a sticker item, whose root is a StkRelativeLayout, and passes it
 * to StickerItemBinding. No values are bound. invalidateAll sets the dirty flag and requests a
 * rebind, and executeBindings clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkRelativeLayout;

import ysm.tmscgg.kgwpg.R;

public class StickerItemBindingImpl extends StickerItemBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivImage, 1);
    }

    public StickerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the StkRelativeLayout root and ivImage.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    // bindings[0] is the root view, the others follow the indices in sViewsWithIds
    private StickerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ivImage has to be a RoundImageView in this layout; an ordinary ImageView under the same
        // id fails this cast.
        super(bindingComponent, root, 0, (RoundImageView) bindings[1]);
        ((StkRelativeLayout) bindings[0]).setTag(null);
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any nonzero value counts as pending, so this returns true between invalidateAll
                // and the next executeBindings.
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
