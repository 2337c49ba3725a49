/*
 * Finds the picture and length text of one music album list cell by id and keeps them as image and
 * timeText. mapBindings fills a three-slot array with the root at 0 and the ids at 1 and 2.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.RoundImageView;

import ysm.tmscgg.kgwpg.R;

/**
 * Binding of item_rv_music_album_style: a saved music album's picture and its length.
 */
public class RoundImageBinding extends ViewsOnlyBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivImage, 1);
        sViewsWithIds.put(R.id.tvTime, 2);
    }

    public final RoundImageView image;
    public final TextView timeText;

    public RoundImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private RoundImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // The view with id ivImage must be a RoundImageView, or this cast throws
        // ClassCastException.
        image = (RoundImageView) bindings[1];
        timeText = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }
}
