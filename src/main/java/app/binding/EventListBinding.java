/*
 * Binds the event list layout: six ids get slots 1 to 6, mapBindings fills a seven-slot array from
 * the root LinearLayout, and the private constructor casts the slots into the base fields. No
 * layout variables exist, so a bind pass only clears mDirtyFlags, and hasPendingBindings is true
 * just between invalidateAll and the next executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

import ysm.tmscgg.kgwpg.R;

public class EventListBinding extends EventListBaseBinding  {

    /**
     * Slots here must match the indices read below; ivNotData is slot 5 and is passed first.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlEvent1, 1);
        sViewsWithIds.put(R.id.ivStart, 2);
        sViewsWithIds.put(R.id.rlEvent5, 3);
        sViewsWithIds.put(R.id.tvCount, 4);
        sViewsWithIds.put(R.id.ivNotData, 5);
        sViewsWithIds.put(R.id.rvList, 6);
    }

    public EventListBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the six ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // bindings holds the views found in the layout, index 0 being the root view
    private EventListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameters (ivNotData, ivStart, rlEvent1, rlEvent5, rvList,
        // tvCount), hence the slot order 5, 2, 1, 3, 6, 4.
        super(bindingComponent, root, 0
              , (ImageView) bindings[5]
              , (ImageView) bindings[2]
              , (StkRelativeLayout) bindings[1]
              , (StkRelativeLayout) bindings[3]
              , (StkRecycleView) bindings[6]
              , (TextView) bindings[4]
              );
        ((LinearLayout) bindings[0]).setTag(null);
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
        // No observable is tracked, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flags without writing any view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
