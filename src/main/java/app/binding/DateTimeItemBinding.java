/*
 * Resolves the views of an inflated date-time item and hands them to the base class fields. The
 * static table maps three view ids to slots 1 to 3, the public constructor has mapBindings collect
 * the views into a four-slot array with the root FrameLayout at slot 0, and the private
 * constructor casts each slot for the base constructor. After that the only binding state is the
 * dirty flag, raised by invalidateAll and cleared by executeBindings, since no variables or
 * observed fields are bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ysm.tmscgg.kgwpg.R;

public class DateTimeItemBinding extends DateTimeBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivImage, 1);
        sViewsWithIds.put(R.id.tvDate, 2);
        sViewsWithIds.put(R.id.tvTime, 3);
    }

    public DateTimeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 4 is the root plus the three ids in sViewsWithIds, so a new id needs
        // both a table entry with the next slot and a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private DateTimeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (stark.common.basic.view.RoundImageView) bindings[1]
            , (stark.common.basic.view.StkTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        // Tags the root with this binding object, then invalidateAll queues the first rebind once
        // every field has been assigned.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
