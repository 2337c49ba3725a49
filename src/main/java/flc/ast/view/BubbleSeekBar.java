/*
 * Seek bar that draws a speed label above its thumb. Its internal change listener forwards every
 * progress change to the single registered OnProgressChangedListener and redraws, so the label
 * moves with the thumb; the label text comes from the public speed field, set by the bar's user.
 */
package flc.ast.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

import java.util.Locale;

/** The speed bar of the video editor: progress 0..100, with a bubble over the thumb that shows speed. */
public class BubbleSeekBar extends SeekBar {
    /** The value the bubble shows, set by the bar's user. */
    public float speed = 1.0f;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnProgressChangedListener mListener;

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUserTouch);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(100);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // 14 scaled pixels, so the label follows the user's font size setting.
        mPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The float argument is the int progress, since the bar has no finer steps.
                if (mListener != null) mListener.onProgressChanged(BubbleSeekBar.this, progress, progress, fromUser);
                invalidate();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setProgress(float progress) {
        // Rounds to the nearest step: 42.6 becomes 43.
        setProgress(Math.round(progress));
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Thumb bounds are relative to the track, so padding is added and the thumb offset removed
        // to get the thumb centre in view coordinates.
        float x = getPaddingLeft() - getThumbOffset() + getThumb().getBounds().centerX();
        // The baseline sits one text height below the top; Locale.US keeps a dot, so 1.5 shows as
        // "1.50x".
        canvas.drawText(String.format(Locale.US, "%.2fx", speed), x, mPaint.getTextSize(), mPaint);
    }
}
