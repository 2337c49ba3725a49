/*
 * Builds an AlbumLayoutBinding from an inflated view tree. The public constructor has mapBindings
 * collect the views whose ids appear in idToIndex into a 13-slot array, and the private
 * constructor casts each slot to its field. invalidateAll then marks the binding dirty and
 * requests a rebind. executeBindings resets the flag, and hasPendingBindings reports whether it is
 * still set; each of the three reads or writes mDirtyFlags under the object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

import ysm.tmscgg.kgwpg.R;

public class AlbumLayoutBindingImpl extends AlbumLayoutBinding{public static final SparseIntArray idToIndex;static{idToIndex=new SparseIntArray();idToIndex.put(R.id.rlTop,1);idToIndex.put(R.id.ivEdit,2);idToIndex.put(R.id.rlModify,3);idToIndex.put(R.id.ivModifyBack,4);idToIndex.put(R.id.ivSelAll,5);idToIndex.put(R.id.flLocalAlbum,6);idToIndex.put(R.id.tvCount,7);idToIndex.put(R.id.rvTab,8);idToIndex.put(R.id.rlEvent1,9);idToIndex.put(R.id.rvList,10);idToIndex.put(R.id.tvHomePermission,11);idToIndex.put(R.id.rlEvent5,12);}public AlbumLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,@NonNull View root){
// The array has 13 slots: index 0 plus indices 1 to 12 from idToIndex. A listed id that is missing
// from the layout leaves its slot null.
this(bindingComponent,root,ViewDataBinding.mapBindings(bindingComponent,root,13
,null,idToIndex
));}private AlbumLayoutBindingImpl(DataBindingComponent bindingComponent,View root,Object[] bindings){
// Slot numbers follow idToIndex. For example, R.id.flLocalAlbum maps to 6, so bindings[6] becomes
// the first argument and lands in flLocalAlbum.
super(bindingComponent,root,0
,(FrameLayout)bindings[6]
,(ImageView)bindings[2]
,(ImageView)bindings[4]
,(ImageView)bindings[5]
,(StkRelativeLayout)bindings[9]
,(StkRelativeLayout)bindings[12]
,(RelativeLayout)bindings[3]
,(RelativeLayout)bindings[1]
,(StkRecycleView)bindings[10]
,(StkRecycleView)bindings[8]
,(TextView)bindings[7]
,(TextView)bindings[11]
);
((LinearLayout)bindings[0]).setTag(null);
setRootTag(root);
invalidateAll();
}@Override
public void invalidateAll(){
synchronized(this){
// Replaces the all-ones initial value with a single bit; any nonzero value makes
// hasPendingBindings return true.
mDirtyFlags=0x1L;
}
requestRebind();
}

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
// Only the flag is reset here; no view is written.
synchronized(this){
mDirtyFlags=0;
}
}
// dirty flag
public long mDirtyFlags=0xffffffffffffffffL;
}
