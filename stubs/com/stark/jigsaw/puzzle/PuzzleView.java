/* Stand-in for the maker's collage view, which is not served: draws each piece centre-cropped into its layout cell, with border lines in the line colour. */
package com.stark.jigsaw.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PuzzleView extends View {

    private PuzzleLayout mLayout;
    private final List<Bitmap> mPieces = new ArrayList<>();
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPiecePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint mEmptyPaint = new Paint();

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        mLinePaint.setColor(Color.WHITE);
        mEmptyPaint.setColor(Color.GRAY);
    }

    /** A new layout drops the pieces placed so far. */
    public void setPuzzleLayout(PuzzleLayout layout) {
        mLayout = layout;
        mPieces.clear();
        invalidate();
    }

    public void addPieces(List<Bitmap> pieces) {
        mPieces.addAll(pieces);
        invalidate();
    }

    public void setLineColor(int color) {
        mLinePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mLayout == null) return;
        canvas.drawColor(mLinePaint.getColor());
        List<float[]> cells = mLayout.getCells();
        for (int i = 0; i < cells.size(); i++) {
            float[] cell = cells.get(i);
            Path path = new Path();
            for (int p = 0; p < cell.length; p += 2) {
                float x = cell[p] * getWidth(), y = cell[p + 1] * getHeight();
                if (p == 0) path.moveTo(x, y); else path.lineTo(x, y);
            }
            path.close();
            if (i < mPieces.size()) {
                RectF bounds = new RectF();
                path.computeBounds(bounds, true);
                canvas.save();
                canvas.clipPath(path);
                canvas.drawBitmap(mPieces.get(i), centerCrop(mPieces.get(i), bounds), bounds, mPiecePaint);
                canvas.restore();
            } else {
                canvas.drawPath(path, mEmptyPaint);
            }
            canvas.drawPath(path, mLinePaint);
        }
    }

    /** The middle part of the bitmap that has the cell's aspect ratio. */
    private static Rect centerCrop(Bitmap bitmap, RectF cell) {
        float scale = Math.max(cell.width() / bitmap.getWidth(), cell.height() / bitmap.getHeight());
        int w = Math.round(cell.width() / scale), h = Math.round(cell.height() / scale);
        int left = (bitmap.getWidth() - w) / 2, top = (bitmap.getHeight() - h) / 2;
        return new Rect(left, top, left + w, top + h);
    }
}
