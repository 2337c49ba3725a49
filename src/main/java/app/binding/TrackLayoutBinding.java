/*
 * Holds one final reference, bottomTrackView, stored after ViewDataBinding records the root;
 * TrackBinding supplies it from the view with that id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;

public abstract class TrackLayoutBinding extends ViewDataBinding {
    
    @NonNull
    public final ScrollClipVideoTrackView bottomTrackView;

  public TrackLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ScrollClipVideoTrackView bottomTrackView
        ) {

        super(_bindingComponent, _root, _localFieldCount);
        this.bottomTrackView = bottomTrackView;
    }
}
