/*
 * Looks up a camera scan layout's CameraX PreviewView, ZXing ViewfinderView, back button and
 * flashlight button under a FrameLayout root, and hands them to scan.CameraScanBinding. No
 * expressions are bound. After construction, the class's only work is setting and clearing a dirty
 * flag that hasPendingBindings reports.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.king.zxing.ViewfinderView;

import ysm.tmscgg.kgwpg.R;

public class CameraScanBindingImpl extends scan.CameraScanBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.previewView, 1);
        sViewsWithIds.put(R.id.viewfinderView, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.ivFlashlight, 4);
    }

    public CameraScanBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the four ids above plus the root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // bindings[0] is the root view, the others follow the indices in sViewsWithIds
    private CameraScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two buttons go first (slots 3 and 4), then the preview and the viewfinder (slots 1
        // and 2), following the parent constructor's parameter order rather than the slot order.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[4], (PreviewView) bindings[1],
                (ViewfinderView) bindings[2]);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Called last, so the first rebind is requested only after the root carries this binding;
        // it also overwrites the all-ones initial flag with 1.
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
