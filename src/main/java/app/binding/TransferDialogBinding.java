/*
 * Builds a TimeItemBinding from a RelativeLayout-rooted layout with two TextViews, tvTransfer and
 * tvReceive, and an ImageView, ivClose. mapBindings puts them in slots 1 to 3 of a four-slot
 * array, and the private constructor passes them in reverse order, ivClose first. The binding then
 * stays dirty until executeBindings clears mDirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ysm.tmscgg.kgwpg.R;

public class TransferDialogBinding extends TimeItemBinding{public static final SparseIntArray idToIndex;static{idToIndex=new SparseIntArray();idToIndex.put(R.id.tvTransfer,1);idToIndex.put(R.id.tvReceive,2);idToIndex.put(R.id.ivClose,3);}public TransferDialogBinding(@Nullable DataBindingComponent bindingComponent,@NonNull View root){
this(bindingComponent,root,ViewDataBinding.mapBindings(bindingComponent,root,4
,null,idToIndex
));}private TransferDialogBinding(DataBindingComponent bindingComponent,View root,Object[] bindings){
// Reverse order traced: bindings[3] is ivClose, bindings[2] is tvReceive and bindings[1] is
// tvTransfer. The two TextViews share a type, so swapping them would still compile.
super(bindingComponent,root,0
,(ImageView)bindings[3]
,(TextView)bindings[2]
,(TextView)bindings[1]
);
((RelativeLayout)bindings[0]).setTag(null);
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
