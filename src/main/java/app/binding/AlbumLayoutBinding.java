/*
 * Holds final references to twelve views of an album screen, so callers reach them directly
 * instead of looking them up. AlbumLayoutBindingImpl finds these views under a root and passes
 * them to the constructor. The constructor hands the binding bookkeeping to ViewDataBinding first
 * and then stores each view in its field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class AlbumLayoutBinding extends ViewDataBinding {
    
    @NonNull
    public final FrameLayout flLocalAlbum;
    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final ImageView ivModifyBack;

    @NonNull
    public final ImageView ivSelAll;
    @NonNull
    public final StkRelativeLayout rlEvent1;
    @NonNull
    public final StkRelativeLayout rlEvent5;
    @NonNull
    public final RelativeLayout rlModify;
    @NonNull
    public final RelativeLayout rlTop;
    @NonNull
    public final StkRecycleView rvList;
    @NonNull
    public final StkRecycleView rvTab;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvHomePermission;

  /**
   * Arguments arrive in field order, not in the slot order of the Impl's idToIndex table. Each one
   * must match its field's type and position; swapping two ImageView arguments compiles but binds
   * the wrong views.
   */
  public AlbumLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flLocalAlbum
        , ImageView ivEdit
        , ImageView ivModifyBack
        , ImageView ivSelAll
        , StkRelativeLayout rlEvent1
        , StkRelativeLayout rlEvent5
        , RelativeLayout rlModify
        , RelativeLayout rlTop
        , StkRecycleView rvList
        , StkRecycleView rvTab
        , TextView tvCount
        , TextView tvHomePermission
        ) {

        // The base is set up first. AlbumLayoutBindingImpl passes 0 for _localFieldCount, so no
        // observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.flLocalAlbum = flLocalAlbum;
        this.ivEdit = ivEdit;
        this.ivModifyBack = ivModifyBack;
        this.ivSelAll = ivSelAll;
        this.rlEvent1 = rlEvent1;
        this.rlEvent5 = rlEvent5;
        this.rlModify = rlModify;
        this.rlTop = rlTop;
        this.rvList = rvList;
        this.rvTab = rvTab;
        this.tvCount = tvCount;
        this.tvHomePermission = tvHomePermission;
    }
}
