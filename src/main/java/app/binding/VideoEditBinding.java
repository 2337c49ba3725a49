/*
 * Binds the video edit layout: eight ids take slots 1 to 8, mapBindings fills a nine-slot array
 * from the root LinearLayout, and the private constructor casts the slots into
 * VideoEditBaseBinding's parameters. The layout has no variables, so binding reduces to
 * mDirtyFlags, set to 1 by invalidateAll and cleared by executeBindings, with hasPendingBindings
 * reporting whether it is nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.stark.imgedit.view.TextStickerView;

import stark.common.basic.view.container.StkRecycleView;

import ysm.tmscgg.kgwpg.R;

public class VideoEditBinding extends VideoEditBaseBinding  {

    /**
     * Slot numbers must equal the indices used below; flFragmentContainer at slot 8 is the first
     * argument.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvSave, 2);
        sViewsWithIds.put(R.id.videoView, 3);
        sViewsWithIds.put(R.id.txtStickerView, 4);
        sViewsWithIds.put(R.id.rvFunc, 5);
        sViewsWithIds.put(R.id.tvSel, 6);
        sViewsWithIds.put(R.id.tvApply, 7);
        sViewsWithIds.put(R.id.flFragmentContainer, 8);
    }

    public VideoEditBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: eight ids and the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    // bindings holds the views found in the layout, index 0 being the root view
    private VideoEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is flFragmentContainer, ivBack, rvFunc, tvApply, tvSave, tvSel,
        // txtStickerView, videoView, hence slots 8, 1, 5, 7, 2, 6, 4, 3.
        super(bindingComponent, root, 0
              , (FrameLayout) bindings[8]
              , (ImageView) bindings[1]
              , (StkRecycleView) bindings[5]
              , (TextView) bindings[7]
              , (TextView) bindings[2]
              , (TextView) bindings[6]
              , (TextStickerView) bindings[4]
              , (StandardGSYVideoPlayer) bindings[3]
              );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings is true until executeBindings runs.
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
        // Any id is accepted and ignored.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only zeroes the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
