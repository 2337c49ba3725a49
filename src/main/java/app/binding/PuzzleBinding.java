/*
 * Fills a PuzzleLayoutBinding from a LinearLayout-rooted layout. mapBindings gathers ten ids into
 * an 11-slot array, and the private constructor hands each slot to the matching
 * PuzzleLayoutBinding field, including the PuzzleView and both StkRecycleViews. Construction ends
 * with invalidateAll, so hasPendingBindings stays true until executeBindings zeroes mDirtyFlags.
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

import com.stark.jigsaw.puzzle.PuzzleView;

import stark.common.basic.view.container.StkRecycleView;

import ysm.tmscgg.kgwpg.R;

public class PuzzleBinding extends PuzzleLayoutBinding{public static final SparseIntArray idToIndex;static{idToIndex=new SparseIntArray();idToIndex.put(R.id.ivBack,1);idToIndex.put(R.id.tvSave,2);idToIndex.put(R.id.puzzleView,3);idToIndex.put(R.id.ivStyle,4);idToIndex.put(R.id.llSel1,5);idToIndex.put(R.id.ivColor,6);idToIndex.put(R.id.llSel2,7);idToIndex.put(R.id.tvSel,8);idToIndex.put(R.id.rvMerge,9);idToIndex.put(R.id.rvColor,10);}public PuzzleBinding(@Nullable DataBindingComponent bindingComponent,@NonNull View root){
this(bindingComponent,root,ViewDataBinding.mapBindings(bindingComponent,root,11
,null,idToIndex
));}private PuzzleBinding(DataBindingComponent bindingComponent,View root,Object[] bindings){
// Traced example: R.id.rvMerge is index 9 and R.id.rvColor is index 10. rvColor comes before
// rvMerge in PuzzleLayoutBinding, so bindings[10] is passed first and fills rvColor.
super(bindingComponent,root,0
,(ImageView)bindings[1]
,(ImageView)bindings[6]
,(ImageView)bindings[4]
,(LinearLayout)bindings[5]
,(LinearLayout)bindings[7]
,(PuzzleView)bindings[3]
,(StkRecycleView)bindings[10]
,(StkRecycleView)bindings[9]
,(TextView)bindings[2]
,(TextView)bindings[8]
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
