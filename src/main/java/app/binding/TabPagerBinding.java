/*
 * Binds the transfer-record layout's back icon, manage text, tab strip and pager into public
 * fields, with no variables. mapBindings fills a 5-slot array from the root, and the private
 * constructor casts the slots into the fields. mDirtyFlags starts with every bit set.
 * invalidateAll sets it to 1 and asks for a rebind, and executeBindings sets it back to 0.
 * hasPendingBindings reports whether that clear has happened yet.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ysm.tmscgg.kgwpg.R;

/**
 * Binds activity_transfer_record: the back icon, the manage text, the tabs and their pager.
 */
public class TabPagerBinding extends ViewDataBinding {

    /**
     * The fields follow the layout's views, while the slot numbers below follow the order of the
     * ids in sViewsWithIds.
     */
    public final ImageView backIcon;
    public final TextView mangerText;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    /**
     * Starts with all bits set (-1), so the binding counts as pending even before the
     * constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The slots follow id name order: ivBack 1, tabLayout 2, tvManger 3, viewPager 4. The
        // fields are read from those slots, not from their order of declaration.
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.tvManger, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }

    public TabPagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private TabPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        backIcon = (ImageView) bindings[1];
        tabLayout = (TabLayout) bindings[2];
        mangerText = (TextView) bindings[3];
        viewPager = (ViewPager) bindings[4];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the flag write is held under the lock, and requestRebind runs after the lock is
            // released.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This stays true from invalidateAll until executeBindings has run.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id but stores nothing, since the layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view values are set here; executeBindings only clears the pending state.
            mDirtyFlags = 0;
        }
    }
}
