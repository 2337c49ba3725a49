/* Stand-in for the maker's crop view, which is not served: a crop frame over the image, moved by dragging inside it and resized by its corners, keeping a ratio when one is set. */
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {

    private final RectF mImageRect = new RectF();
    private final RectF mCropRect = new RectF();
    /** Width over height to keep while resizing; 0 or less means free. */
    private float mRatio;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mTouchSlop;
    /** 0 none, 1 move, 2..5 the corner being dragged (left-top, right-top, left-bottom, right-bottom). */
    private int mAction;
    private float mLastX, mLastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = 24 * getResources().getDisplayMetrics().density;
    }

    /**
     * Frames the largest square in the middle of the image and keeps the frame square (the mode the
     * app hands in is the nine-grid's square frame); the bitmap (imgW x imgH) lies in the view as
     * imageMatrix maps it.
     */
    public void init(Matrix imageMatrix, float imgW, float imgH, Object mode) {
        RectF r = new RectF(0, 0, imgW, imgH);
        imageMatrix.mapRect(r);
        float half = Math.min(r.width(), r.height()) / 2;
        setCropRect(r, new RectF(r.centerX() - half, r.centerY() - half, r.centerX() + half, r.centerY() + half), 1);
    }

    /** The image's bounds in the view, the frame to start from, and the ratio to keep (0: free). */
    public void setCropRect(RectF imageRect, RectF cropRect, float ratio) {
        mImageRect.set(imageRect);
        mCropRect.set(cropRect);
        mRatio = ratio;
        invalidate();
    }

    /** The frame in view coordinates (a copy). */
    public RectF getCropRect() {
        return new RectF(mCropRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCropRect.isEmpty()) return;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0x99000000);
        canvas.drawRect(0, 0, getWidth(), mCropRect.top, mPaint);
        canvas.drawRect(0, mCropRect.bottom, getWidth(), getHeight(), mPaint);
        canvas.drawRect(0, mCropRect.top, mCropRect.left, mCropRect.bottom, mPaint);
        canvas.drawRect(mCropRect.right, mCropRect.top, getWidth(), mCropRect.bottom, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(mTouchSlop / 8);
        canvas.drawRect(mCropRect, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        float s = mTouchSlop / 3;
        for (float x : new float[]{mCropRect.left, mCropRect.right}) {
            for (float y : new float[]{mCropRect.top, mCropRect.bottom}) {
                canvas.drawRect(x - s, y - s, x + s, y + s, mPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mAction = 0;
                float[][] corners = {{mCropRect.left, mCropRect.top}, {mCropRect.right, mCropRect.top},
                        {mCropRect.left, mCropRect.bottom}, {mCropRect.right, mCropRect.bottom}};
                for (int i = 0; i < 4; i++) {
                    if (Math.abs(x - corners[i][0]) < mTouchSlop && Math.abs(y - corners[i][1]) < mTouchSlop) mAction = i + 2;
                }
                if (mAction == 0 && mCropRect.contains(x, y)) mAction = 1;
                mLastX = x;
                mLastY = y;
                return mAction != 0;
            case MotionEvent.ACTION_MOVE:
                if (mAction == 1) {
                    float dx = Math.max(mImageRect.left - mCropRect.left, Math.min(mImageRect.right - mCropRect.right, x - mLastX));
                    float dy = Math.max(mImageRect.top - mCropRect.top, Math.min(mImageRect.bottom - mCropRect.bottom, y - mLastY));
                    mCropRect.offset(dx, dy);
                } else if (mAction > 1) {
                    resize(x, y);
                }
                mLastX = x;
                mLastY = y;
                invalidate();
                return true;
            default:
                mAction = 0;
                return true;
        }
    }

    /** Moves the dragged corner to (x, y) inside the image; the opposite corner stays. */
    private void resize(float x, float y) {
        boolean left = mAction == 2 || mAction == 4, top = mAction == 2 || mAction == 3;
        float fx = left ? mCropRect.right : mCropRect.left, fy = top ? mCropRect.bottom : mCropRect.top;
        float min = mTouchSlop * 2;
        float w = Math.max(min, Math.min(Math.abs(x - fx), left ? fx - mImageRect.left : mImageRect.right - fx));
        float h = Math.max(min, Math.min(Math.abs(y - fy), top ? fy - mImageRect.top : mImageRect.bottom - fy));
        if (mRatio > 0) {
            float maxH = top ? fy - mImageRect.top : mImageRect.bottom - fy;
            h = Math.min(w / mRatio, maxH);
            w = h * mRatio;
        }
        mCropRect.set(left ? fx - w : fx, top ? fy - h : fy, left ? fx : fx + w, top ? fy : fy + h);
    }
}
