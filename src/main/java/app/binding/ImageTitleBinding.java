/*
 * Binds an image-and-title layout whose root is a FrameLayout. mapBindings finds the two views by
 * id, and the private constructor casts and forwards them to ImageTitleBase. After that, only the
 * dirty flag changes: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reads it under the same lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkTextView;

import ysm.tmscgg.kgwpg.R;

public class ImageTitleBinding extends ImageTitleBase {

    /**
     * All bits set until invalidateAll sets 1; executeBindings sets 0.
     */
    public long mDirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivImage, 1);
        // This id comes from the stark.common.api R class, not the app's own R, so the layout must
        // use that library's id for the title view.
        sViewsWithIds.put(stark.common.api.R.id.tvTitle, 2);
    }

    public ImageTitleBinding(DataBindingComponent bindingComponent, View root) {
        // 3 holds the root at slot 0 plus slots 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ImageTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the rounded image and slot 2 the title text, in the order ImageTitleBase
        // expects.
        super(bindingComponent, root, 0, (RoundImageView) bindings[1], (StkTextView) bindings[2]);
        ((FrameLayout) bindings[0]).setTag(null);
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
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and stores nothing.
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
