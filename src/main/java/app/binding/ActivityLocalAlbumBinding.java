/*
 * Finds the six views of the local album screen (add, back, liked and private album icons,
 * empty-state image, list) once and keeps them in final fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import stark.common.basic.view.container.StkRecycleView;
import ysm.tmscgg.kgwpg.R;

/** The local album list (activity_local_album). */
public class ActivityLocalAlbumBinding extends ViewsOnlyBinding {
    /**
     * Ids map to slots 1 to 6 of the array mapBindings fills; slot 0 is the root.
     */
    private static final SparseIntArray idToIndex = new SparseIntArray();

    static {
        idToIndex.put(R.id.ivAdd, 1);
        idToIndex.put(R.id.ivBack, 2);
        idToIndex.put(R.id.ivLikeAlbum, 3);
        idToIndex.put(R.id.ivNotData, 4);
        idToIndex.put(R.id.ivPrivacyAlbum, 5);
        idToIndex.put(R.id.rvList, 6);
    }

    public final ImageView ivAdd;
    public final ImageView ivBack;
    public final ImageView ivLikeAlbum;
    public final ImageView ivNotData;
    public final ImageView ivPrivacyAlbum;
    public final StkRecycleView rvList;

    public ActivityLocalAlbumBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, the root plus six ids; the count must grow with idToIndex.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, idToIndex));
    }

    private ActivityLocalAlbumBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Slot numbers here must match idToIndex; ImageView slots swapped by mistake would pass
        // the cast and bind the wrong view silently.
        ivAdd = (ImageView) bindings[1];
        ivBack = (ImageView) bindings[2];
        ivLikeAlbum = (ImageView) bindings[3];
        ivNotData = (ImageView) bindings[4];
        ivPrivacyAlbum = (ImageView) bindings[5];
        rvList = (StkRecycleView) bindings[6];
        root.setTag(null);
        setRootTag(root);
    }
}
