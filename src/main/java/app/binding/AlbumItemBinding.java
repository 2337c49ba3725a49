/*
 * Binds one album list item: eight view ids get slots 1 to 8, mapBindings fills a nine-slot array
 * from the item's root, and the private constructor casts the slots into AlbumItemBaseBinding's
 * parameters. The item layout has no variables, so binding reduces to a dirty flag that
 * invalidateAll sets and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkTextView;

import ysm.tmscgg.kgwpg.R;

public class AlbumItemBinding extends AlbumItemBaseBinding  {

    /**
     * Slot numbers here are the indices the private constructor reads; tvDate is slot 7, so
     * bindings[7] becomes the tvDate field.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivImage, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.ivRename, 3);
        sViewsWithIds.put(R.id.ivCover, 4);
        sViewsWithIds.put(R.id.ivDelete, 5);
        sViewsWithIds.put(R.id.ivShare, 6);
        sViewsWithIds.put(R.id.tvDate, 7);
        sViewsWithIds.put(R.id.tvTime, 8);
    }

    public AlbumItemBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: eight ids plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    // bindings holds the views found in the layout, index 0 being the root view
    private AlbumItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter list (ivCover, ivDelete, ivImage, ...), so slot 4
        // comes first. The root is cast to FrameLayout below, and a layout whose root is another
        // type would fail there.
        super(bindingComponent, root, 0
              , (ImageView) bindings[4]
              , (ImageView) bindings[5]
              , (RoundImageView) bindings[1]
              , (ImageView) bindings[3]
              , (ImageView) bindings[6]
              , (TextView) bindings[7]
              , (StkTextView) bindings[2]
              , (TextView) bindings[8]
              );
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks everything dirty and asks for a rebind; until that pass runs, hasPendingBindings
        // returns true.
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
