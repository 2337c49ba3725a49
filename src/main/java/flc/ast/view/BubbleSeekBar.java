package flc.ast.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** The speed bar of the video editor. */
public class BubbleSeekBar extends SeekBar {
    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
