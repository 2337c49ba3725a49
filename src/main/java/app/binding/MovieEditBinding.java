/*
 * Looks up eight views of the music album editor once, by id, and keeps them as final fields: the
 * back button, the save and title text, a GLTextureView preview and four StkRecycleView lists. The
 * public constructor builds the nine-slot array with mapBindings, and the private one casts each
 * slot in turn.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.stark.photomovie.render.GLTextureView;

import stark.common.basic.view.container.StkRecycleView;

import ysm.tmscgg.kgwpg.R;

/**
 * Binding of activity_music_album, the music album editor. The back button has the id ivBack, as
 * on every other screen, and the field name btnBack.
 */
public class MovieEditBinding extends ViewsOnlyBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers here must match the indices read in the private constructor. Changing one
        // without the other binds the wrong view or throws ClassCastException.
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvSave, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.glTextureView, 4);
        sViewsWithIds.put(R.id.rvTab, 5);
        sViewsWithIds.put(R.id.rvFilter, 6);
        sViewsWithIds.put(R.id.rvTransition, 7);
        sViewsWithIds.put(R.id.rvMusic, 8);
    }

    public final ImageView btnBack;
    public final TextView tvSave;
    public final TextView tvTitle;
    public final GLTextureView glTextureView;
    public final StkRecycleView rvTab;
    public final StkRecycleView rvFilter;
    public final StkRecycleView rvTransition;
    public final StkRecycleView rvMusic;

    public MovieEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private MovieEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        btnBack = (ImageView) bindings[1];
        tvSave = (TextView) bindings[2];
        tvTitle = (TextView) bindings[3];
        glTextureView = (GLTextureView) bindings[4];
        // Slots 5 to 8 are all StkRecycleView, so swapping two of them compiles and runs but hands
        // each list field a different list.
        rvTab = (StkRecycleView) bindings[5];
        rvFilter = (StkRecycleView) bindings[6];
        rvTransition = (StkRecycleView) bindings[7];
        rvMusic = (StkRecycleView) bindings[8];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }
}
