/* Stand-in for the maker's collage library: strips parted by slanted lines. Theme 0 is side by side, theme 1 stacked. */
package com.stark.jigsaw.puzzle.template.slant;

import com.stark.jigsaw.puzzle.PuzzleLayout;

public class NumberSlantLayout extends PuzzleLayout {

    public static final int THEME_COUNT = 2;

    public NumberSlantLayout(int pieceCount, int theme) {
        super(theme);
        float tilt = 0.3f / pieceCount;
        for (int i = 0; i < pieceCount; i++) {
            // A dividing line leans by tilt; the outer edges stay straight.
            float s0 = i / (float) pieceCount, e0 = s0;
            float s1 = (i + 1) / (float) pieceCount, e1 = s1;
            if (i > 0) { s0 += tilt; e0 -= tilt; }
            if (i < pieceCount - 1) { s1 += tilt; e1 -= tilt; }
            if (theme == 0) mCells.add(new float[]{s0, 0, s1, 0, e1, 1, e0, 1});
            else mCells.add(new float[]{1, s0, 1, s1, 0, e1, 0, e0});
        }
    }
}
