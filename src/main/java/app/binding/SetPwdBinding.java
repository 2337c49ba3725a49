/*
 * Binds the set-passcode layout's seven views into public fields and supports no variables. The
 * public constructor has mapBindings walk the root into an array. The private constructor then
 * casts each slot to its field. Rebinding is left to ViewsOnlyBinding, so nothing is ever rebound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import ysm.tmscgg.kgwpg.R;

/** The set-passcode screen (activity_set_pwd). */
public class SetPwdBinding extends ViewsOnlyBinding {
    /**
     * Maps each view id to its slot in the mapBindings array; slot 0 is the root, so the ids use 1
     * to 7.
     */
    private static final SparseIntArray idToIndex = new SparseIntArray();

    static {
        idToIndex.put(R.id.tvTitle, 1);
        idToIndex.put(R.id.ivBack, 2);
        idToIndex.put(R.id.ivSetPwShow, 3);
        idToIndex.put(R.id.ivSetPwAgainShow, 4);
        idToIndex.put(R.id.ivSetPwCom, 5);
        idToIndex.put(R.id.etPwd, 6);
        idToIndex.put(R.id.etPwdAgain, 7);
    }

    public final TextView titleText;
    public final ImageView backIcon;
    public final ImageView showPwdIcon;
    public final ImageView showAgainIcon;
    public final ImageView confirmButton;
    public final EditText passwordEdit;
    public final EditText passwordAgainEdit;

    public SetPwdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots: the root plus the seven ids. If an id is added to idToIndex, this
        // count must grow with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, idToIndex));
    }

    private SetPwdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Each cast must match the view's type in the layout, or a ClassCastException is thrown
        // here.
        titleText = (TextView) bindings[1];
        backIcon = (ImageView) bindings[2];
        showPwdIcon = (ImageView) bindings[3];
        showAgainIcon = (ImageView) bindings[4];
        confirmButton = (ImageView) bindings[5];
        passwordEdit = (EditText) bindings[6];
        passwordAgainEdit = (EditText) bindings[7];
        // The root's tag is cleared first, so that setRootTag can store this binding on it.
        root.setTag(null);
        setRootTag(root);
    }
}
