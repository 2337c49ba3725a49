/*
 * Binds the image-editing layout, which has no variables or observed fields. mapBindings fills
 * eleven slots, with the root at 0 and ten views found by id. The private constructor casts those
 * slots into ImageEditBaseBinding's parameter order. The remaining methods only keep mDirtyFlags,
 * which invalidateAll sets before scheduling a rebind and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.CustomPaintView;
import com.stark.imgedit.view.TextStickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkRecycleView;

import ysm.tmscgg.kgwpg.R;

public class ImageEditBinding extends ImageEditBaseBinding {

    /**
     * All bits set at first, then 1 after the constructor's invalidateAll and 0 after each
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    /**
     * Ten ids take slots 1 to 10, and slot 0 is reserved for the root. The fragment container id
     * uses a different naming style from the rest, and its slot must match the index cast to
     * FrameLayout below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvSave, 2);
        sViewsWithIds.put(R.id.imageViewTouch, 3);
        sViewsWithIds.put(R.id.cropImgView, 4);
        sViewsWithIds.put(R.id.txtStickerView, 5);
        sViewsWithIds.put(R.id.customPaintView, 6);
        sViewsWithIds.put(R.id.rvFunc, 7);
        sViewsWithIds.put(R.id.tvSel, 8);
        sViewsWithIds.put(R.id.tvApply, 9);
        sViewsWithIds.put(R.id.fl_fragment_container, 10);
    }

    public ImageEditBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is the highest slot, 10, plus one; a shorter count leaves no room for slot 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ImageEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base parameters. For example, the first argument is
        // slot 4, the crop view; the third is slot 10, the frame container; and the fifth is slot
        // 1, the back icon.
        super(bindingComponent, root, 0, (CropImageView) bindings[4], (CustomPaintView) bindings[6], (FrameLayout) bindings[10], (ImageViewTouch) bindings[3], (ImageView) bindings[1], (StkRecycleView) bindings[7], (TextView) bindings[9], (TextView) bindings[2], (TextView) bindings[8], (TextStickerView) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Comes after setRootTag, so the binding is already stored on the root when the rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules a pass that ends in executeBindings, which here only clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until the first executeBindings runs, and again after each invalidateAll.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
