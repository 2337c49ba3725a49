/* Stand-in for the maker's sticker view, which is not served: stickers are placed in the middle, dragged with a finger, and framed while the help frame shows. */
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends View {

    private final List<Bitmap> mStickers = new ArrayList<>();
    private final List<RectF> mBounds = new ArrayList<>();
    private final Paint mFramePaint = new Paint();
    private boolean mShowHelpTool = true;
    private int mMoving = -1;
    private float mLastX, mLastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        mFramePaint.setColor(Color.WHITE);
    }

    /** Placed in the middle, at most a third of the view wide. */
    public void addSticker(Bitmap bitmap) {
        float scale = Math.min(1f, getWidth() / 3f / bitmap.getWidth());
        float w = bitmap.getWidth() * scale, h = bitmap.getHeight() * scale;
        float left = (getWidth() - w) / 2, top = (getHeight() - h) / 2;
        mStickers.add(bitmap);
        mBounds.add(new RectF(left, top, left + w, top + h));
        mShowHelpTool = true;
        invalidate();
    }

    public void setShowHelpToolFlag(boolean show) {
        mShowHelpTool = show;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mMoving = -1;
                for (int i = mBounds.size() - 1; i >= 0 && mMoving < 0; i--) {
                    if (mBounds.get(i).contains(event.getX(), event.getY())) mMoving = i;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mMoving >= 0) mBounds.get(mMoving).offset(event.getX() - mLastX, event.getY() - mLastY);
                invalidate();
                break;
            default:
                break;
        }
        mLastX = event.getX();
        mLastY = event.getY();
        return mMoving >= 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < mStickers.size(); i++) {
            canvas.drawBitmap(mStickers.get(i), null, mBounds.get(i), null);
            if (mShowHelpTool) canvas.drawRect(mBounds.get(i), mFramePaint);
        }
    }
}
