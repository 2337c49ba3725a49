/*
 * Holds one flc.ast.view.BubbleSeekBar in a public final field, set in the constructor after the
 * ViewDataBinding base has been initialised.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SeekBarBinding extends ViewDataBinding {
    public final flc.ast.view.BubbleSeekBar seekBar;

    public SeekBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , flc.ast.view.BubbleSeekBar seekBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seekBar = seekBar;
    }
}
