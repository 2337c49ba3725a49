/*
 * Builds a PrivacyListBaseBinding for a LinearLayout-rooted list screen. Fourteen ids map to slots
 * 1 to 14 of a 15-slot array, which the private constructor casts into the base constructor's
 * argument order. One id, tvTitle, comes from stark.common.api.R rather than the app's R, so the
 * layout must carry that library id for slot 3 to be filled. After construction the binding stays
 * dirty until executeBindings clears mDirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

import ysm.tmscgg.kgwpg.R;

public class PrivacyListBinding extends PrivacyListBaseBinding{public static final SparseIntArray idToIndex;static{idToIndex=new SparseIntArray();idToIndex.put(R.id.rlTop,1);idToIndex.put(R.id.ivBack,2);idToIndex.put(stark.common.api.R.id.tvTitle,3);idToIndex.put(R.id.ivAdd,4);idToIndex.put(R.id.rlModify,5);idToIndex.put(R.id.ivModifyBack,6);idToIndex.put(R.id.ivAll,7);idToIndex.put(R.id.rvPrivacyList,8);idToIndex.put(R.id.tvNoData,9);idToIndex.put(R.id.llModify,10);idToIndex.put(R.id.ivOutPut,11);idToIndex.put(R.id.ivCollect,12);idToIndex.put(R.id.ivShare,13);idToIndex.put(R.id.ivDelete,14);}public PrivacyListBinding(@Nullable DataBindingComponent bindingComponent,@NonNull View root){
this(bindingComponent,root,ViewDataBinding.mapBindings(bindingComponent,root,15
,null,idToIndex
));}private PrivacyListBinding(DataBindingComponent bindingComponent,View root,Object[] bindings){
// Every slot is cast to its declared type. Slot 9, R.id.tvNoData, is passed as an ImageView, so
// the view with that id must be an ImageView or a subclass; otherwise this cast throws
// ClassCastException.
super(bindingComponent,root,0
,(ImageView)bindings[4]
,(ImageView)bindings[7]
,(ImageView)bindings[2]
,(ImageView)bindings[12]
,(ImageView)bindings[14]
,(ImageView)bindings[6]
,(ImageView)bindings[11]
,(ImageView)bindings[13]
,(LinearLayout)bindings[10]
,(RelativeLayout)bindings[5]
,(RelativeLayout)bindings[1]
,(StkRecycleView)bindings[8]
,(ImageView)bindings[9]
,(TextView)bindings[3]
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
