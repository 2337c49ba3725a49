/*
 * Binds the video text panel's text box and colour grid into public fields, keeping no dirty
 * state. The constructor has mapBindings fill a 3-slot array and casts slots 1 and 2. It tags the
 * LinearLayout root and requests one rebind. The rebind does nothing, because executeBindings is
 * empty and hasPendingBindings always reports false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ysm.tmscgg.kgwpg.R;

/**
 * Binding for the video text panel: the text box and the colour grid; no variables.
 */
public class VideoTextBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.etText, 1);
        sViewsWithIds.put(R.id.rvColor, 2);
    }

    public final EditText etText;
    public final RecyclerView rvColor;

    public VideoTextBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, then etText and rvColor in the order set by sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private VideoTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        etText = (EditText) bindings[1];
        rvColor = (RecyclerView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // No flag is set before the rebind request, so the request leaves nothing pending.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since this binding records no pending state.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
