/*
 * Binds the share layout: five ids take slots 1 to 5, mapBindings fills a six-slot array from the
 * root, and the private constructor casts them into ShareBaseBinding, including the video player
 * in slot 3. With no layout variables, the only binding state is mDirtyFlags, set by invalidateAll
 * and cleared by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import stark.common.basic.view.StkTextView;

import ysm.tmscgg.kgwpg.R;

public class ShareBinding extends ShareBaseBinding  {

    /**
     * etName is slot 2 yet is the first base argument, so bindings[2] is read first.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.etName, 2);
        sViewsWithIds.put(R.id.videoPlayer, 3);
        sViewsWithIds.put(R.id.tvShare, 4);
        sViewsWithIds.put(R.id.ivSave, 5);
    }

    public ShareBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: five ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // bindings holds the views found in the layout, index 0 being the root view
    private ShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is etName, ivBack, ivSave, tvShare, videoPlayer, giving slots 2, 1, 5, 4,
        // 3; a mismatched cast throws ClassCastException.
        super(bindingComponent, root, 0
              , (EditText) bindings[2]
              , (ImageView) bindings[1]
              , (ImageView) bindings[5]
              , (StkTextView) bindings[4]
              , (StandardGSYVideoPlayer) bindings[3]
              );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules the bind instead of running it immediately.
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
        // Returns false; no field change affects this binding.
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
