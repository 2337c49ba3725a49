/*
 * Stand-in for bottomtrackviewlib's clip track view (the library is not served): a bar over the
 * video's length with a handle at each end of the kept range. Dragging a handle moves it and
 * reports the range to the ClipVideoListener (clip mode, the only one this stand-in has).
 */
package com.banshengyanyu.bottomtrackviewlib.clip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;

import track.ClipVideoListener;

public class ScrollClipVideoTrackView extends View {
    private final Paint mPaint = new Paint();
    private ClipVideoListener mListener;
    private long mDuration, mStart, mEnd;
    private boolean mMovingLeft;

    public ScrollClipVideoTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClipVideoMode(TrackModel.ClipVideoMode mode) {
    }

    public void setMode(TrackModel.ClipMode mode) {
    }

    public void setClipVideoListener(ClipVideoListener listener) {
        mListener = listener;
    }

    /** Loads a video of the given length (ms) with start..end kept; the flag and speed are unused here. */
    public void loadVideo(String path, int duration, boolean flag, long start, int end, float speed) {
        mDuration = duration;
        mStart = start;
        mEnd = end;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        mPaint.setColor(Color.LTGRAY);
        canvas.drawRect(0, 0, w, h, mPaint);
        if (mDuration <= 0) return;
        float left = x(mStart), right = x(mEnd);
        mPaint.setColor(Color.rgb(63, 81, 181));
        canvas.drawRect(left, 0, right, h, mPaint);
        mPaint.setColor(Color.rgb(255, 64, 129));
        canvas.drawRect(left, 0, left + h / 4f, h, mPaint);
        canvas.drawRect(right - h / 4f, 0, right, h, mPaint);
    }

    private float x(long time) {
        return getWidth() * time / (float) mDuration;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDuration <= 0 || getWidth() == 0) return false;
        long time = Math.max(0, Math.min(mDuration, (long) (event.getX() / getWidth() * mDuration)));
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mMovingLeft = Math.abs(time - mStart) <= Math.abs(time - mEnd);
            return true;
        }
        if (mMovingLeft) mStart = Math.min(time, mEnd);
        else mEnd = Math.max(time, mStart);
        invalidate();
        if (mListener != null) {
            if (mMovingLeft) mListener.clipLeftSliderChange(time, mStart, mEnd, 0, mDuration);
            else mListener.clipRightSliderChange(time, mStart, mEnd, 0, mDuration);
        }
        return true;
    }
}
