/*
 * Binds the cartoon edit layout: nine view ids take slots 1 to 9, mapBindings fills a ten-slot
 * array from the root, and the private constructor casts the slots into CartoonEditBaseBinding's
 * nine view fields. With no layout variables, setVariable, onFieldChange and executeBindings touch
 * no view; only mDirtyFlags changes, set to 1 by invalidateAll and cleared by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stark.cartoonutil.lib.gl.GLImageView;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

import ysm.tmscgg.kgwpg.R;

public class CartoonEditBinding extends CartoonEditBaseBinding  {

    /**
     * Each id's slot is the array index the private constructor casts; gpuImgView at slot 3 is
     * read as bindings[3].
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvSave, 2);
        sViewsWithIds.put(R.id.gpuImgView, 3);
        sViewsWithIds.put(R.id.clImage, 4);
        sViewsWithIds.put(R.id.glImgView, 5);
        sViewsWithIds.put(R.id.llBeauty, 6);
        sViewsWithIds.put(R.id.sbProgress, 7);
        sViewsWithIds.put(R.id.tvSel1, 8);
        sViewsWithIds.put(R.id.tvSel2, 9);
    }

    public CartoonEditBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: nine ids and the root at 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    // bindings holds the views found in the layout, index 0 being the root view
    private CartoonEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base parameters, which are sorted by field name, so clImage (slot
        // 4) leads and tvSel2 (slot 9) ends. Each cast must match the view class declared in the
        // layout.
        super(bindingComponent, root, 0
              , (ConstraintLayout) bindings[4]
              , (GLImageView) bindings[5]
              , (GPUImageView) bindings[3]
              , (ImageView) bindings[1]
              , (LinearLayout) bindings[6]
              , (SeekBar) bindings[7]
              , (TextView) bindings[2]
              , (TextView) bindings[8]
              , (TextView) bindings[9]
              );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and calls requestRebind, which schedules a bind pass rather than
        // running it now.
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
        // Returns true for every id, although nothing is kept.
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
