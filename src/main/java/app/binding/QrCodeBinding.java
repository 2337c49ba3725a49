/*
 * Builds a TitleBarBinding for a LinearLayout-rooted layout with a TextView, tvBack, and an
 * ImageView, iv_qr_code, which mapBindings places in a three-slot array. The private constructor
 * passes the ImageView before the TextView, the reverse of their slot numbers. invalidateAll then
 * keeps the binding dirty until executeBindings clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ysm.tmscgg.kgwpg.R;

public class QrCodeBinding extends TitleBarBinding{public static final SparseIntArray idToIndex;static{idToIndex=new SparseIntArray();idToIndex.put(R.id.tvBack,1);idToIndex.put(R.id.iv_qr_code,2);}public QrCodeBinding(@Nullable DataBindingComponent bindingComponent,@NonNull View root){
this(bindingComponent,root,ViewDataBinding.mapBindings(bindingComponent,root,3
,null,idToIndex
));}private QrCodeBinding(DataBindingComponent bindingComponent,View root,Object[] bindings){
// bindings[2], the iv_qr_code ImageView, is passed first; bindings[1], tvBack, is passed second.
super(bindingComponent,root,0
,(ImageView)bindings[2]
,(TextView)bindings[1]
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
