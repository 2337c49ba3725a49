/*
 * Binds the progress dialog layout, which has no variables. mapBindings collects six views by id
 * into slots 1 to 6, with the root at 0. The private constructor casts the slots into
 * ProgressDialogBase's parameter order. The only state kept afterwards is mDirtyFlags, which
 * invalidateAll sets and executeBindings clears, each under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

import ysm.tmscgg.kgwpg.R;

public class ProgressDialogBinding extends ProgressDialogBase {

    /**
     * All bits set until the constructor's invalidateAll sets it to 1; executeBindings resets it
     * to 0.
     */
    public long mDirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The int casts leave the values unchanged: the six ids take slots 1 to 6 in insertion
        // order.
        sViewsWithIds.put(R.id.ivBack, (int) 1);
        sViewsWithIds.put(R.id.ivIcon, (int) 2);
        sViewsWithIds.put(R.id.tvProgress, (int) 3);
        sViewsWithIds.put(R.id.sbProgress, (int) 4);
        sViewsWithIds.put(R.id.tvHint, (int) 5);
        sViewsWithIds.put(R.id.tvConfirm, (int) 6);
    }

    public ProgressDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is slot 6 plus one, so the root and all six mapped views fit.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ProgressDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base parameters: slot 1 is the back icon, 2 the icon, 4 the seek
        // bar, 6 the confirm text, 5 the hint and 3 the progress text.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (SeekBar) bindings[4], (StkTextView) bindings[6], (TextView) bindings[5], (TextView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules a pass that ends in executeBindings, which only clears the flag because
        // nothing is bound here.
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
        // No field is observed, so no change is reported as needing a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
