/*
 * Fills a VideoItemLayoutBinding from a FrameLayout-rooted item layout. ivImage, ivSelector and
 * tvDuration sit at slots 1, 2 and 3 of the array from mapBindings and go into the fields of the
 * same names. Construction calls invalidateAll, so the item reports pending bindings until
 * executeBindings zeroes mDirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

import ysm.tmscgg.kgwpg.R;

public class VideoItemAltBinding extends VideoItemLayoutBinding{public static final SparseIntArray idToIndex;static{idToIndex=new SparseIntArray();idToIndex.put(R.id.ivImage,1);idToIndex.put(R.id.ivSelector,2);idToIndex.put(R.id.tvDuration,3);}public VideoItemAltBinding(@Nullable DataBindingComponent bindingComponent,@NonNull View root){
this(bindingComponent,root,ViewDataBinding.mapBindings(bindingComponent,root,4
,null,idToIndex
));}private VideoItemAltBinding(DataBindingComponent bindingComponent,View root,Object[] bindings){
// Here slot order and field order agree, so bindings[1] to bindings[3] are passed in sequence.
super(bindingComponent,root,0
,(RoundImageView)bindings[1]
,(ImageView)bindings[2]
,(TextView)bindings[3]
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
