/*
 * Fills a TrackLayoutBinding from a FrameLayout root that holds a ScrollClipVideoTrackView with id
 * bottomTrackView. That view sits at slot 1 of the two-slot array from mapBindings and is stored
 * in the bottomTrackView field. The dirty flag is 1 after construction and drops to 0 once
 * executeBindings runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;

import ysm.tmscgg.kgwpg.R;

public class TrackBinding extends TrackLayoutBinding{public static final SparseIntArray idToIndex;static{idToIndex=new SparseIntArray();idToIndex.put(R.id.bottomTrackView,1);}public TrackBinding(@Nullable DataBindingComponent bindingComponent,@NonNull View root){
this(bindingComponent,root,ViewDataBinding.mapBindings(bindingComponent,root,2
,null,idToIndex
));}private TrackBinding(DataBindingComponent bindingComponent,View root,Object[] bindings){
super(bindingComponent,root,0
,(ScrollClipVideoTrackView)bindings[1]
);
((FrameLayout)bindings[0]).setTag(null);
setRootTag(root);
invalidateAll();
}@Override
public void invalidateAll(){
synchronized(this){
mDirtyFlags=0x1L;
}
requestRebind();
}

/**
 * Returns true between invalidateAll and the next executeBindings, because after construction only
 * those two methods write mDirtyFlags.
 */
@Override
public boolean hasPendingBindings(){
synchronized(this){
if(mDirtyFlags!=0){
return true;
}
}
return false;
}

@Override
public boolean setVariable(int variableId,@Nullable Object variable){
boolean variableSet=true;
return variableSet;
}

@Override
public boolean onFieldChange(int localFieldId,Object object,int fieldId){
return false;
}
@Override
public void executeBindings(){
synchronized(this){
mDirtyFlags=0;
}
}
// dirty flag
public long mDirtyFlags=0xffffffffffffffffL;
}
