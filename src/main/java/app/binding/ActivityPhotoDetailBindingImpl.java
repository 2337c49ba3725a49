/*
 * Finds the ten views of the photo-detail screen, including a GSY video player, under a
 * LinearLayout root and passes them to ActivityPhotoDetailBinding's constructor. The layout has no
 * bound variables, so the only state is a dirty flag: invalidateAll sets it and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings reads it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import ysm.tmscgg.kgwpg.R;

public class ActivityPhotoDetailBindingImpl extends ActivityPhotoDetailBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvDate, 2);
        sViewsWithIds.put(R.id.tvTime, 3);
        sViewsWithIds.put(R.id.ivShare, 4);
        sViewsWithIds.put(R.id.ivImage, 5);
        sViewsWithIds.put(R.id.videoPlayer, 6);
        sViewsWithIds.put(R.id.ivEdit, 7);
        sViewsWithIds.put(R.id.ivAddAlbum, 8);
        sViewsWithIds.put(R.id.ivCollect, 9);
        sViewsWithIds.put(R.id.ivDelete, 10);
    }

    public ActivityPhotoDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the ten ids mapped above plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    // bindings[0] is the root view, the others follow the indices in sViewsWithIds
    private ActivityPhotoDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from the slot order: the first view passed is slot 8
        // (ivAddAlbum) and the video player comes last, from slot 6. Changing a slot number above
        // therefore also means changing the matching cast here, or a view lands in the wrong field
        // or fails its cast.
        super(bindingComponent, root, 0, (ImageView) bindings[8], (ImageView) bindings[1], (ImageView) bindings[9],
                (ImageView) bindings[10], (ImageView) bindings[7], (ImageView) bindings[5], (ImageView) bindings[4],
                (TextView) bindings[2], (TextView) bindings[3], (StandardGSYVideoPlayer) bindings[6]);
        ((LinearLayout) bindings[0]).setTag(null);
        // The root's own tag is cleared first, and then setRootTag records this binding on the
        // root view.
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
        // Reports success for any variable id while storing nothing; this class has no variable
        // fields to set.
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
