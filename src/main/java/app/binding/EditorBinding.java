/*
 * Resolves the editor layout's views and feeds them to the base class fields. The static table
 * gives each of thirteen view ids a slot from 1 to 13, mapBindings fills a fourteen-slot array
 * with the root LinearLayout at slot 0, and the private constructor casts each slot into the base
 * constructor's parameter order. After construction the instance only tracks a dirty flag:
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and nothing else is
 * bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ysm.tmscgg.kgwpg.R;

public class EditorBinding extends EditorBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvSave, 2);
        sViewsWithIds.put(R.id.imageViewTouch, 3);
        sViewsWithIds.put(R.id.mosaicPaintView, 4);
        sViewsWithIds.put(R.id.ivPen, 5);
        sViewsWithIds.put(R.id.llSel1, 6);
        sViewsWithIds.put(R.id.ivEraser, 7);
        sViewsWithIds.put(R.id.llSel2, 8);
        sViewsWithIds.put(R.id.tvSel, 9);
        sViewsWithIds.put(R.id.sbPenSize, 10);
        sViewsWithIds.put(R.id.rvList, 11);
        sViewsWithIds.put(R.id.llEraser, 12);
        sViewsWithIds.put(R.id.sbEraser, 13);
    }

    public EditorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    /**
     * Slots are passed in the base's parameter order, not slot order: imageViewTouch comes first
     * from slot 3 and ivBack second from slot 1, so any change to the table must be matched by the
     * cast that reads that slot.
     */
    private EditorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.stark.imgedit.view.imagezoom.ImageViewTouch) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (com.stark.imgedit.view.MosaicPaintView) bindings[4]
            , (stark.common.basic.view.container.StkRecycleView) bindings[11]
            , (android.widget.SeekBar) bindings[13]
            , (android.widget.SeekBar) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Runs after every view is stored, so the root is tagged with a complete binding before
        // invalidateAll queues the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks the binding as pending; the field initializer's
                // all-ones value is replaced by 0x1 here when the constructor calls this method.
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
