/*
 * Binds a grid layout of feature icons and two containers, and has no variables. mapBindings
 * collects eleven views by id, and the private constructor casts and forwards them to
 * EventGridBase. After that, the dirty-flag methods only record whether a rebind is pending:
 * invalidateAll sets the flag and schedules one, executeBindings clears it, and hasPendingBindings
 * reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

import ysm.tmscgg.kgwpg.R;

public class EventGridBinding extends EventGridBase {

    /**
     * All bits set before the constructor's invalidateAll sets it to 1; executeBindings clears it
     * to 0.
     */
    public long mDirtyFlags = -1L;

    /**
     * Eleven ids take slots 1 to 11, and slot 0 is the root layout; a slot number here must match
     * the index read in the private constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivRecord, 1);
        sViewsWithIds.put(R.id.ivPhoto, 2);
        sViewsWithIds.put(R.id.ivVideo, 3);
        sViewsWithIds.put(R.id.rlEvent1, 4);
        sViewsWithIds.put(R.id.ivPuzzle, 5);
        sViewsWithIds.put(R.id.ivSticker, 6);
        sViewsWithIds.put(R.id.ivNine, 7);
        sViewsWithIds.put(R.id.ivMosaic, 8);
        sViewsWithIds.put(R.id.ivCartoon, 9);
        sViewsWithIds.put(R.id.ivLong, 10);
        sViewsWithIds.put(R.id.rlEvent5, 11);
    }

    public EventGridBinding(DataBindingComponent bindingComponent, View root) {
        // 12 is the highest slot, 11, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private EventGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the parameter order of EventGridBase. For example, the first
        // argument is slot 9, registered for ivCartoon, and the last is slot 11, registered for
        // rlEvent5; slot 1, ivRecord, comes seventh.
        super(bindingComponent, root, 0, (ImageView) bindings[9], (ImageView) bindings[10], (ImageView) bindings[8], (ImageView) bindings[7], (ImageView) bindings[2], (ImageView) bindings[5], (ImageView) bindings[1], (ImageView) bindings[6], (ImageView) bindings[3], (StkRelativeLayout) bindings[4], (StkRelativeLayout) bindings[11]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after setRootTag, so the binding is already stored on the root when a rebind is
        // scheduled.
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
        // Returns true for any variable id without storing it.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count passed to super is 0, so no observable is registered and no change is
        // reported as needing a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
