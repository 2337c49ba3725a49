/*
 * Finds the list and the three seek bars of the adjust panel by id and passes them to
 * SeekBarPanelLayoutBinding. It keeps one dirty flag so data binding can tell whether a rebind is
 * pending. With no variables, executing bindings only clears that flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ysm.tmscgg.kgwpg.R;

/** Binding for fragment_img_adjust: slot 0 is the root, the ids follow in name order. It holds no variables. */
public class SeekBarPanelLayoutBindingImpl extends SeekBarPanelLayoutBinding {

    public long mDirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rvList, 1);
        sViewsWithIds.put(R.id.sbBrightness, 2);
        sViewsWithIds.put(R.id.sbContrast, 3);
        sViewsWithIds.put(R.id.sbSaturation, 4);
    }

    public SeekBarPanelLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are five slots: the root at 0 plus the four ids. An id missing from the layout
        // leaves its slot null, so its field is null too.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SeekBarPanelLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 to 4 are all SeekBar and reach the base in id order sbBrightness, sbContrast,
        // sbSaturation. Swapping two of them compiles but wires the wrong bar.
        super(bindingComponent, root, 0, (stark.common.basic.view.container.StkRecycleView) bindings[1], (android.widget.SeekBar) bindings[2], (android.widget.SeekBar) bindings[3], (android.widget.SeekBar) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the lock that invalidateAll and executeBindings write under, so the long
        // flag is never read mid-write.
        synchronized (this) {
            return mDirtyFlags != 0;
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
            mDirtyFlags = 0;
        }
    }
}
