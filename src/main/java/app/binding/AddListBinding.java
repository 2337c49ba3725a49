/*
 * Finds the back icon, add icon and list of the add-to-album screen once and keeps them in final
 * fields.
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

/** The add-to-album screen (activity_add_album). */
public class AddListBinding extends ViewsOnlyBinding {
    private static final SparseIntArray idToIndex = new SparseIntArray();

    static {
        idToIndex.put(R.id.ivBack, 1);
        idToIndex.put(R.id.ivAdd, 2);
        idToIndex.put(R.id.rvList, 3);
    }

    /**
     * Field names differ from the layout ids: backIcon is ivBack, addIcon is ivAdd, listView is
     * rvList.
     */
    public final ImageView backIcon;
    public final ImageView addIcon;
    public final StkRecycleView listView;

    public AddListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 plus three ids, 1 + 3 = 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, idToIndex));
    }

    private AddListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        backIcon = (ImageView) bindings[1];
        addIcon = (ImageView) bindings[2];
        listView = (StkRecycleView) bindings[3];
        // Clears the root's layout tag, then setRootTag stores this binding on the root view.
        root.setTag(null);
        setRootTag(root);
    }
}
