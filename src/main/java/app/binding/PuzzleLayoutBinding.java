/*
 * Keeps final references to the ten views that PuzzleBinding extracts: a PuzzleView, two
 * StkRecycleViews, two LinearLayouts, three ImageViews and two TextViews. Callers use these fields
 * directly.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.jigsaw.puzzle.PuzzleView;

import stark.common.basic.view.container.StkRecycleView;

public abstract class PuzzleLayoutBinding extends ViewDataBinding {
    
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivColor;

    @NonNull
    public final ImageView ivStyle;
    @NonNull
    public final LinearLayout llSel1;
    @NonNull
    public final LinearLayout llSel2;
    @NonNull
    public final PuzzleView puzzleView;
    @NonNull
    public final StkRecycleView rvColor;
    @NonNull
    public final StkRecycleView rvMerge;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvSel;

  /**
   * Parameters follow field order. PuzzleBinding passes the view from slot 10 before the one from
   * slot 9, and the same-typed pairs must never be swapped.
   */
  public PuzzleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , ImageView ivColor
        , ImageView ivStyle
        , LinearLayout llSel1
        , LinearLayout llSel2
        , PuzzleView puzzleView
        , StkRecycleView rvColor
        , StkRecycleView rvMerge
        , TextView tvSave
        , TextView tvSel
        ) {

        // PuzzleBinding passes 0 for _localFieldCount, so ViewDataBinding tracks no observable
        // fields and the assignments below only store views.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivColor = ivColor;
        this.ivStyle = ivStyle;
        this.llSel1 = llSel1;
        this.llSel2 = llSel2;
        this.puzzleView = puzzleView;
        this.rvColor = rvColor;
        this.rvMerge = rvMerge;
        this.tvSave = tvSave;
        this.tvSel = tvSel;
    }
}
