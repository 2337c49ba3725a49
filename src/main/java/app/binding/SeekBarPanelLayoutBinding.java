/*
 * Holds a StkRecycleView and three SeekBars as final fields. Each is set once, after
 * ViewDataBinding has recorded the root and binding component.
 */
package app.binding;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class SeekBarPanelLayoutBinding extends ViewDataBinding {
    
    @NonNull
    public final StkRecycleView rvList;

    @NonNull
    public final SeekBar seekBarFirst;

    @NonNull
    public final SeekBar seekBarSecond;

    @NonNull
    public final SeekBar seekBarThird;

  /**
   * The three SeekBar parameters share a type, so their position alone ties each view to
   * seekBarFirst, seekBarSecond or seekBarThird.
   */
  public SeekBarPanelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkRecycleView rvList
        , SeekBar seekBarFirst
        , SeekBar seekBarSecond
        , SeekBar seekBarThird
        ) {

        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
        this.seekBarFirst = seekBarFirst;
        this.seekBarSecond = seekBarSecond;
        this.seekBarThird = seekBarThird;
    }
}
