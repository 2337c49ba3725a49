/* Stand-in for the maker's text sticker view, which is not served: shows a text centred on a point, dragged with a finger, framed by a help box while editing. */
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public class TextStickerView extends View {

    /** The text's centre in the view, its scale and its rotation in degrees. */
    public int layoutX, layoutY;
    public float mScale = 1f, mRotateAngle;
    private String mText = "";
    private EditText mEditText;
    private boolean mShowHelpBox = true;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBoxPaint = new Paint();
    private float mLastX, mLastY;

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(28 * getResources().getDisplayMetrics().density);
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setColor(Color.WHITE);
        mBoxPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setText(String text) {
        mText = text == null ? "" : text;
        invalidate();
    }

    public void setTextColor(int color) {
        mTextPaint.setColor(color);
        invalidate();
    }

    /** The field the text is typed in; clearing the text empties it too. */
    public void setEditText(EditText editText) {
        mEditText = editText;
    }

    public void setShowHelpBox(boolean show) {
        mShowHelpBox = show;
        invalidate();
    }

    public void clearTextContent() {
        if (mEditText != null) mEditText.setText(null);
        setText(null);
    }

    /** Back to the centre of the view, unscaled and upright. */
    public void resetView() {
        layoutX = getWidth() / 2;
        layoutY = getHeight() / 2;
        mScale = 1f;
        mRotateAngle = 0;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetView();
    }

    /** Draws the text, one line under another, centred on (x, y). */
    public void drawText(Canvas canvas, int x, int y, float scale, float rotate) {
        if (mText.isEmpty()) return;
        String[] lines = mText.split("\n");
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        float top = y - lineHeight * lines.length / 2f - fm.ascent;
        canvas.save();
        canvas.scale(scale, scale, x, y);
        canvas.rotate(rotate, x, y);
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], x, top + i * lineHeight, mTextPaint);
        }
        canvas.restore();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawText(canvas, layoutX, layoutY, mScale, mRotateAngle);
        if (mShowHelpBox && !mText.isEmpty()) {
            Rect box = new Rect();
            float width = 0;
            for (String line : mText.split("\n")) width = Math.max(width, mTextPaint.measureText(line));
            float half = (mTextPaint.getFontMetrics().descent - mTextPaint.getFontMetrics().ascent) * mText.split("\n").length / 2f;
            box.set((int) (layoutX - width / 2 - 8), (int) (layoutY - half - 8), (int) (layoutX + width / 2 + 8), (int) (layoutY + half + 8));
            canvas.drawRect(box, mBoxPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            layoutX += (int) (e.getX() - mLastX);
            layoutY += (int) (e.getY() - mLastY);
            invalidate();
        }
        mLastX = e.getX();
        mLastY = e.getY();
        return !mText.isEmpty();
    }
}
