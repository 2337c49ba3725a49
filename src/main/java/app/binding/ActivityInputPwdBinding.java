/*
 * Finds the back icon, passcode view and forget link of the passcode screen once and keeps them in
 * final fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import flc.ast.view.PasscodeView;
import ysm.tmscgg.kgwpg.R;

/** The passcode check screen (activity_input_pwd). */
public class ActivityInputPwdBinding extends ViewsOnlyBinding {
    /**
     * Maps each view id to its slot in the array mapBindings fills; slot 0 is the root.
     */
    private static final SparseIntArray idToIndex = new SparseIntArray();

    static {
        idToIndex.put(R.id.ivBack, 1);
        idToIndex.put(R.id.passcodeView, 2);
        idToIndex.put(R.id.tvForget, 3);
    }

    public final ImageView ivBack;
    public final PasscodeView passcodeView;
    public final TextView tvForget;

    public ActivityInputPwdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size is the root slot plus three ids, 1 + 3 = 4; a new id needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, idToIndex));
    }

    private ActivityInputPwdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Each cast must match the layout's view type or construction throws ClassCastException.
        ivBack = (ImageView) bindings[1];
        passcodeView = (PasscodeView) bindings[2];
        tvForget = (TextView) bindings[3];
        root.setTag(null);
        setRootTag(root);
    }
}
