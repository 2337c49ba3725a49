/*
 * Builds a SeekBarBinding around a FrameLayout root holding one BubbleSeekBar, sbarSpeed.
 * mapBindings returns two slots: slot 1 becomes the only view argument, and slot 0 is the root
 * whose tag is cleared. invalidateAll then sets mDirtyFlags to 1 and requests a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.BubbleSeekBar;

import ysm.tmscgg.kgwpg.R;

public class SpeedBarBinding extends SeekBarBinding{public static final SparseIntArray idToIndex;static{idToIndex=new SparseIntArray();idToIndex.put(R.id.sbarSpeed,1);}public SpeedBarBinding(@Nullable DataBindingComponent bindingComponent,@NonNull View root){
this(bindingComponent,root,ViewDataBinding.mapBindings(bindingComponent,root,2
,null,idToIndex
));}private SpeedBarBinding(DataBindingComponent bindingComponent,View root,Object[] bindings){
// The observed-field count of 0 matches onFieldChange, which returns false for every change.
super(bindingComponent,root,0
,(BubbleSeekBar)bindings[1]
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
