/*
 * Finds the eight views of a file list item under a FrameLayout root and passes them to
 * FileItemBinding in that class's parameter order. Nothing is bound to the views. A dirty flag,
 * set by invalidateAll and cleared by executeBindings, is the only state added here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkTextView;

import ysm.tmscgg.kgwpg.R;

public class FileItemBindingImpl extends FileItemBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivIcon, 1);
        // This id comes from the stark.common.api resource class rather than the app's R; if the
        // layout's title uses a different id, slot 2 stays null and titleText is null.
        sViewsWithIds.put(stark.common.api.R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.ivRename, 3);
        sViewsWithIds.put(R.id.ivCover, 4);
        sViewsWithIds.put(R.id.ivDelete, 5);
        sViewsWithIds.put(R.id.tvDate, 6);
        sViewsWithIds.put(R.id.tvPic, 7);
        sViewsWithIds.put(R.id.tvVideo, 8);
    }

    public FileItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the eight ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    // bindings[0] is the root view, the others follow the indices in sViewsWithIds
    private FileItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 5, 1 and 3 supply cover, delete, icon and rename, then slots 6, 7, 2 and 8
        // supply date, picture, title and video. A view of the wrong class in any slot throws
        // ClassCastException while the binding is being built.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (ImageView) bindings[5], (RoundImageView) bindings[1],
                (ImageView) bindings[3], (TextView) bindings[6], (TextView) bindings[7], (StkTextView) bindings[2],
                (TextView) bindings[8]);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
