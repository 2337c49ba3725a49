/*
 * Finds four views of the saved music album screen once, by id, and keeps them as final fields for
 * the screen to use. mapBindings builds a five-slot array with the root at 0, and the private
 * constructor casts slots 1 to 4 to their fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import ysm.tmscgg.kgwpg.R;

/**
 * Binding of activity_music_album_detail: one saved music album, its name, player and delete
 * button.
 */
public class MusicAlbumDetailBinding extends ViewsOnlyBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.videoPlayer, 3);
        sViewsWithIds.put(R.id.ivDelete, 4);
    }

    public final ImageView ivBack;
    public final TextView tvTitle;
    public final StandardGSYVideoPlayer videoPlayer;
    public final ImageView ivDelete;

    public MusicAlbumDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private MusicAlbumDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ivBack = (ImageView) bindings[1];
        tvTitle = (TextView) bindings[2];
        // The view with id videoPlayer must be a StandardGSYVideoPlayer or a subclass of it, or
        // this cast throws ClassCastException.
        videoPlayer = (StandardGSYVideoPlayer) bindings[3];
        ivDelete = (ImageView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }
}
