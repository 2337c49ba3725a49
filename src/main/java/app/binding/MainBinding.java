/*
 * Builds a MainBaseBinding from a LinearLayout-rooted screen holding a FrameLayout, two
 * LinearLayouts, four plain Views and eight ImageViews. The public constructor maps fifteen ids
 * into a 16-slot array, and the private one casts the slots in the base constructor's argument
 * order. Afterwards invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under
 * the object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ysm.tmscgg.kgwpg.R;

public class MainBinding extends MainBaseBinding{public static final SparseIntArray idToIndex;static{idToIndex=new SparseIntArray();idToIndex.put(R.id.flFragment,1);idToIndex.put(R.id.rlBottom,2);idToIndex.put(R.id.View1,3);idToIndex.put(R.id.ivHome,4);idToIndex.put(R.id.View2,5);idToIndex.put(R.id.ivMusic,6);idToIndex.put(R.id.View3,7);idToIndex.put(R.id.ivTool,8);idToIndex.put(R.id.View4,9);idToIndex.put(R.id.ivMine,10);idToIndex.put(R.id.llModify,11);idToIndex.put(R.id.ivOutPut,12);idToIndex.put(R.id.ivCollect,13);idToIndex.put(R.id.ivShare,14);idToIndex.put(R.id.ivDelete,15);}public MainBinding(@Nullable DataBindingComponent bindingComponent,@NonNull View root){
this(bindingComponent,root,ViewDataBinding.mapBindings(bindingComponent,root,16
,null,idToIndex
));}private MainBinding(DataBindingComponent bindingComponent,View root,Object[] bindings){
// Argument order is not slot order. The four Views come first (slots 3, 5, 7, 9), then flFragment
// from slot 1, then the ImageViews starting with ivCollect from slot 13, and last llModify (11)
// and rlBottom (2).
super(bindingComponent,root,0
,(View)bindings[3]
,(View)bindings[5]
,(View)bindings[7]
,(View)bindings[9]
,(FrameLayout)bindings[1]
,(ImageView)bindings[13]
,(ImageView)bindings[15]
,(ImageView)bindings[4]
,(ImageView)bindings[10]
,(ImageView)bindings[6]
,(ImageView)bindings[12]
,(ImageView)bindings[14]
,(ImageView)bindings[8]
,(LinearLayout)bindings[11]
,(LinearLayout)bindings[2]
);
((LinearLayout)bindings[0]).setTag(null);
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
// Nothing is stored, and true is returned for every variableId.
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
