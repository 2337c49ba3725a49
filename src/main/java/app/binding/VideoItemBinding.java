/*
 * Builds a ListItemBinding from the same three ids and slots as VideoItemAltBinding: a
 * RoundImageView, an ImageView and a TextView under a FrameLayout root, passed to the base
 * constructor in slot order. The dirty flag is the only state. invalidateAll sets it to 1 and asks
 * for a rebind, and executeBindings resets it to 0 without touching any view.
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

public class VideoItemBinding extends ListItemBinding{public static final SparseIntArray idToIndex;static{idToIndex=new SparseIntArray();idToIndex.put(R.id.ivImage,1);idToIndex.put(R.id.ivSelector,2);idToIndex.put(R.id.tvDuration,3);}public VideoItemBinding(@Nullable DataBindingComponent bindingComponent,@NonNull View root){
// The array has four slots: index 0 and the three listed ids at 1, 2 and 3.
this(bindingComponent,root,ViewDataBinding.mapBindings(bindingComponent,root,4
,null,idToIndex
));}private VideoItemBinding(DataBindingComponent bindingComponent,View root,Object[] bindings){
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
