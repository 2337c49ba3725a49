/* Stand-in for the maker's collage library: straight cells. Theme 0 is a grid filled row by row, 1 the same grid filled column by column, 2 one row, 3 one column. */
package com.stark.jigsaw.puzzle.template.straight;

import com.stark.jigsaw.puzzle.PuzzleLayout;

public class NumberStraightLayout extends PuzzleLayout {

    public static final int THEME_COUNT = 4;

    public NumberStraightLayout(int pieceCount, int theme) {
        super(theme);
        int lines = theme >= 2 ? 1 : (int) Math.ceil(Math.sqrt(pieceCount));
        int across = (int) Math.ceil(pieceCount / (float) lines);
        for (int line = 0, placed = 0; line < lines; line++) {
            // The last line takes what is left, spread over its whole length.
            int count = Math.min(across, pieceCount - placed);
            for (int i = 0; i < count; i++, placed++) {
                float a0 = i / (float) count, a1 = (i + 1) / (float) count;
                float b0 = line / (float) lines, b1 = (line + 1) / (float) lines;
                if (theme == 1 || theme == 3) addRect(b0, a0, b1, a1);
                else addRect(a0, b0, a1, b1);
            }
        }
    }
}
