/*
 * Finds the back image, list and title of one item layout by id and passes them to
 * MediaGroupItemBaseBinding, which stores them as image, recyclerView and titleText. The binding
 * keeps no variables, so its rebinding hooks are empty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRecycleView;

import ysm.tmscgg.kgwpg.R;

/** Binding of item_img_and_video (LinearLayout root): ivBack 1, rvList 2, tvTitle 3. No variables. */
public class MediaGroupItemBinding extends MediaGroupItemBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.rvList, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
    }

    public MediaGroupItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: the root at 0 and the three ids at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private MediaGroupItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base in the order ivBack, rvList, tvTitle. The casts throw
        // ClassCastException at run time if a view of another type carries one of these ids.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (StkRecycleView) bindings[2], (TextView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
