/* Stand-in for the maker's paint view, which is not served: finger strokes in a colour and width, or erased, kept in a view-size bitmap. */
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CustomPaintView extends View {

    private Bitmap mPaintBit;
    private Canvas mPaintCanvas;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEraserPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mEraser;
    private float mLastX, mLastY;

    public CustomPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (Paint p : new Paint[]{mPaint, mEraserPaint}) {
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeCap(Paint.Cap.ROUND);
            p.setStrokeJoin(Paint.Join.ROUND);
        }
        mEraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    /** The stroke width in pixels; the eraser is twice as wide. */
    public void setWidth(float width) {
        mPaint.setStrokeWidth(width);
        mEraserPaint.setStrokeWidth(width * 2);
    }

    public void setEraser(boolean eraser) {
        mEraser = eraser;
    }

    /** The strokes so far, the size of the view (null before the view has a size). */
    public Bitmap getPaintBit() {
        return mPaintBit;
    }

    /** Wipes every stroke. */
    public void reset() {
        if (mPaintBit != null) mPaintBit.eraseColor(Color.TRANSPARENT);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            mPaintBit = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            mPaintCanvas = new Canvas(mPaintBit);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPaintBit != null) canvas.drawBitmap(mPaintBit, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mPaintCanvas == null) return false;
        float x = e.getX(), y = e.getY();
        if (e.getActionMasked() != MotionEvent.ACTION_DOWN) {
            mPaintCanvas.drawLine(mLastX, mLastY, x, y, mEraser ? mEraserPaint : mPaint);
            invalidate();
        }
        mLastX = x;
        mLastY = y;
        return true;
    }
}
