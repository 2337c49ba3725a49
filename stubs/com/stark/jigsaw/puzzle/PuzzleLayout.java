/* Stand-in for the maker's collage library, which is not served: a collage layout is a list of cells, each a polygon in unit coordinates (0..1 across the view). */
package com.stark.jigsaw.puzzle;

import java.util.ArrayList;
import java.util.List;

public abstract class PuzzleLayout {

    private final int mTheme;
    protected final List<float[]> mCells = new ArrayList<>();

    protected PuzzleLayout(int theme) {
        mTheme = theme;
    }

    public int getTheme() {
        return mTheme;
    }

    /** The cells in piece order; each holds x,y pairs of its corners, clockwise. */
    public List<float[]> getCells() {
        return mCells;
    }

    protected void addRect(float left, float top, float right, float bottom) {
        mCells.add(new float[]{left, top, right, top, right, bottom, left, bottom});
    }
}
