/*
 * Binds the crop layout, which has no variables. It maps five view ids to slots, finds the views
 * with mapBindings and passes them to CropImageBase. Once the binding is built, mDirtyFlags alone
 * tracks pending work. invalidateAll marks the binding dirty and schedules a rebind, and
 * executeBindings only clears the mark, because nothing is bound to the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkRelativeLayout;

import ysm.tmscgg.kgwpg.R;

public class CropImageBinding extends CropImageBase {

    /**
     * All bits set at first; invalidateAll puts 1 here, and executeBindings puts 0.
     */
    public long mDirtyFlags = -1L;

    /**
     * Ids take slots 1 to 5 in insertion order, and slot 0 stays free for the root layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvSave, 2);
        sViewsWithIds.put(R.id.rlImage, 3);
        sViewsWithIds.put(R.id.ivNineImage, 4);
        sViewsWithIds.put(R.id.cropImgView, 5);
    }

    public CropImageBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is slot 5 plus one, so the returned array has room for the root and every mapped id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private CropImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor: slot 5 is the crop view, 1 the back icon, 4 the
        // zoomable image, 3 the image container and 2 the save text.
        super(bindingComponent, root, 0, (CropImageView) bindings[5], (ImageView) bindings[1], (ImageViewTouch) bindings[4], (StkRelativeLayout) bindings[3], (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the library's own tag key, so it can be fetched
        // back from the view. invalidateAll then runs last, once every field is set.
        setRootTag(root);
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
            // Stays true from construction until the first executeBindings, and again after each
            // invalidateAll.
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
