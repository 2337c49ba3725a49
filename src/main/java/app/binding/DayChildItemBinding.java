/*
 * Finds the four views of a day-grid cell once, by id, and keeps them as final fields for code
 * that fills them. The public constructor maps the root into a five-slot array, and the private
 * one casts each slot to its field. After that the binding does no work, since it keeps no
 * variables or dirty state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ysm.tmscgg.kgwpg.R;

/**
 * Binding of item_rv_day_child_style (FrameLayout root): ivImage 1 (image), tvDate 2 (monthText),
 * tvDuration 3 (durationText), ivSelector 4 (selector). No variables.
 */
public class DayChildItemBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivImage, 1);
        sViewsWithIds.put(R.id.tvDate, 2);
        sViewsWithIds.put(R.id.tvDuration, 3);
        sViewsWithIds.put(R.id.ivSelector, 4);
    }

    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView monthText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final ImageView selector;

    public DayChildItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 5 because the four id slots sit at 1 to 4 and the root sits at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DayChildItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        image = (ImageView) bindings[1];
        monthText = (TextView) bindings[2];
        durationText = (TextView) bindings[3];
        selector = (ImageView) bindings[4];
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    /**
     * Returns false in every case, because the class keeps no dirty flags.
     */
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
