/*
 * Binds the image-text panel's text box and colour list into public fields. It tracks a pending
 * flag but sets no view values. The constructor maps 3 slots, casts slots 1 and 2, and tags the
 * root. It then calls invalidateAll, which sets mDirtyFlags to 1 and requests a rebind.
 * executeBindings later resets the flag to 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ysm.tmscgg.kgwpg.R;

/** Binding for fragment_img_char: slot 0 is the root, the ids follow in name order. It holds no variables. */
public class TextPanelBinding extends ViewDataBinding {

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 1.
     */
    public long mDirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.etText, 1);
        sViewsWithIds.put(R.id.rvColor, 2);
    }

    public TextPanelBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, etText at 1 and rvColor at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TextPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        editText = (android.widget.EditText) bindings[1];
        recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * These final fields are declared after the constructor but are still assigned once, inside
     * it.
     */
    public final android.widget.EditText editText;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the flag write is locked. requestRebind then leads to executeBindings, which
            // clears the flag.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until executeBindings resets the flag.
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
