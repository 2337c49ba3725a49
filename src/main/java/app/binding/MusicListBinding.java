/*
 * Exposes a music list panel's close LinearLayout and its RecyclerView as public final fields,
 * stored as given after the ViewDataBinding base constructor runs.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MusicListBinding extends ViewDataBinding {
    public final android.widget.LinearLayout closeLayout;
    public final androidx.recyclerview.widget.RecyclerView musicList;

    public MusicListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout closeLayout
        , androidx.recyclerview.widget.RecyclerView musicList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeLayout = closeLayout;
        this.musicList = musicList;
    }
}
