/*
 * Binds a layout with one RoundImageView, ivImage, under a FrameLayout root. mapBindings fills a
 * two-slot array, and slot 1 goes to the AvatarBinding constructor. invalidateAll then sets
 * mDirtyFlags to 1 and requests a rebind. executeBindings writes no view and only clears the flag,
 * which makes hasPendingBindings return false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

import ysm.tmscgg.kgwpg.R;

public class AvatarBindingImpl extends AvatarBinding{public static final SparseIntArray idToIndex;static{idToIndex=new SparseIntArray();idToIndex.put(R.id.ivImage,1);}public AvatarBindingImpl(@Nullable DataBindingComponent bindingComponent,@NonNull View root){
this(bindingComponent,root,ViewDataBinding.mapBindings(bindingComponent,root,2
,null,idToIndex
));}private AvatarBindingImpl(DataBindingComponent bindingComponent,View root,Object[] bindings){
super(bindingComponent,root,0
,(RoundImageView)bindings[1]
);
((FrameLayout)bindings[0]).setTag(null);
// The root's plain tag is cleared on the line above, and setRootTag then records this binding on
// the root view.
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
