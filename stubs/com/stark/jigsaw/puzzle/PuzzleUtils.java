/* Stand-in for the maker's collage library: the layouts for a number of pieces. */
package com.stark.jigsaw.puzzle;

import com.stark.jigsaw.puzzle.template.slant.NumberSlantLayout;
import com.stark.jigsaw.puzzle.template.straight.NumberStraightLayout;

import java.util.ArrayList;
import java.util.List;

public class PuzzleUtils {

    /** type 0 is slant, 1 straight; an unknown theme falls back to 0. */
    public static PuzzleLayout getPuzzleLayout(int type, int pieceCount, int theme) {
        if (type == 0) {
            return new NumberSlantLayout(pieceCount, theme < NumberSlantLayout.THEME_COUNT ? theme : 0);
        }
        return new NumberStraightLayout(pieceCount, theme < NumberStraightLayout.THEME_COUNT ? theme : 0);
    }

    public static List<PuzzleLayout> getPuzzleLayouts(int pieceCount) {
        List<PuzzleLayout> list = new ArrayList<>();
        for (int t = 0; t < NumberSlantLayout.THEME_COUNT; t++) list.add(new NumberSlantLayout(pieceCount, t));
        for (int t = 0; t < NumberStraightLayout.THEME_COUNT; t++) list.add(new NumberStraightLayout(pieceCount, t));
        return list;
    }
}
