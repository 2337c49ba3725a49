/* Stand-in for the maker's collage view, which is not served: a plain View for now. */
package com.stark.jigsaw.puzzle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PuzzleView extends View {
    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
