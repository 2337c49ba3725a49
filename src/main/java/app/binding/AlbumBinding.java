/*
 * Binds the album screen layout: a static table gives 17 view ids slots 1 to 17, the public
 * constructor has ViewDataBinding.mapBindings fill an 18-slot array from the root, and the private
 * constructor casts those slots into the base class's fields. The only binding state is
 * mDirtyFlags: invalidateAll sets it to 1, executeBindings clears it to 0, and hasPendingBindings
 * tests whether it is nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRecycleView;

import ysm.tmscgg.kgwpg.R;

public class AlbumBinding extends AlbumBaseBinding  {

    /**
     * Slot 0 holds the root, so ids start at 1; each slot number here must match the index the
     * private constructor reads for that view.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlTop, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.ivAdd, 3);
        sViewsWithIds.put(R.id.rlModify, 4);
        sViewsWithIds.put(R.id.ivModifyBack, 5);
        sViewsWithIds.put(R.id.ivAll, 6);
        sViewsWithIds.put(R.id.ivPrivacyDetailsIcon, 7);
        sViewsWithIds.put(stark.common.api.R.id.tvTitle, 8);
        sViewsWithIds.put(R.id.tvDate, 9);
        sViewsWithIds.put(R.id.tvPic, 10);
        sViewsWithIds.put(R.id.tvVideo, 11);
        sViewsWithIds.put(R.id.rvList, 12);
        sViewsWithIds.put(R.id.llModify, 13);
        sViewsWithIds.put(R.id.ivOutPut, 14);
        sViewsWithIds.put(R.id.ivCollect, 15);
        sViewsWithIds.put(R.id.ivShare, 16);
        sViewsWithIds.put(R.id.ivDelete, 17);
    }

    public AlbumBinding(DataBindingComponent bindingComponent, View root) {
        // 18 is the 17 mapped ids plus the root slot; the count must cover every slot used in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    // bindings holds the views found in the layout, index 0 being the root view
    private AlbumBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base constructor's parameter order, not slot order: slot 3 (ivAdd) goes
        // first and slot 17 (ivDelete) goes fifth. A cast that disagrees with the layout's view
        // type throws ClassCastException.
        super(bindingComponent, root, 0
              , (ImageView) bindings[3]
              , (ImageView) bindings[6]
              , (ImageView) bindings[2]
              , (ImageView) bindings[15]
              , (ImageView) bindings[17]
              , (ImageView) bindings[5]
              , (ImageView) bindings[14]
              , (RoundImageView) bindings[7]
              , (ImageView) bindings[16]
              , (LinearLayout) bindings[13]
              , (RelativeLayout) bindings[4]
              , (RelativeLayout) bindings[1]
              , (StkRecycleView) bindings[12]
              , (TextView) bindings[9]
              , (TextView) bindings[10]
              , (StkTextView) bindings[8]
              , (TextView) bindings[11]
              );
        ((LinearLayout) bindings[0]).setTag(null);
        // With the root's layout tag cleared just above, this binding is attached to the root view
        // so it can be found again from that view.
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
        // No variable is stored, and any id is reported as set.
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
            // Only resets the flags; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
