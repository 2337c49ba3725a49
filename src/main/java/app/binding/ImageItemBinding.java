/*
 * Binds one image list item: three ids take slots 1 to 3, mapBindings fills a four-slot array from
 * the root LinearLayout, and the private constructor casts them into ImageItemBaseBinding. Binding
 * then consists only of the dirty flag, set to 1 by invalidateAll and cleared by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

import ysm.tmscgg.kgwpg.R;

public class ImageItemBinding extends ImageItemBaseBinding  {

    /**
     * ivSelector sits in slot 3 but is the second base argument, so bindings[3] is read second.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivImage, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.ivSelector, 3);
    }

    public ImageItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: three ids plus the root at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // bindings holds the views found in the layout, index 0 being the root view
    private ImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (RoundImageView) bindings[1]
              , (ImageView) bindings[3]
              , (TextView) bindings[2]
              );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Starts with a pending bind; hasPendingBindings stays true until executeBindings sets the
        // flags to 0.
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
        // Every id reports success, and nothing is stored.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observables, so field changes never rebind.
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
