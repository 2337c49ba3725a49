/* Stand-in for the maker's image view base, which is not served: shows a bitmap through one matrix, the bitmap fitted into the view times the user's zoom. */
package com.stark.imgedit.view.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageViewTouchBase extends ImageView {

    /** How the bitmap is first fitted into the view: the app fits it to the view. */
    public enum DisplayType { FIT_TO_SCREEN }

    /** The user's zoom and pan, applied after the fit. */
    protected final Matrix mSuppMatrix = new Matrix();

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        mSuppMatrix.reset();
        setImageMatrix(getImageViewMatrix());
    }

    public void setDisplayType(DisplayType type) {
        mSuppMatrix.reset();
        setImageMatrix(getImageViewMatrix());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        setImageMatrix(getImageViewMatrix());
    }

    /** The matrix that maps the bitmap's pixels onto the view: the fit, then the zoom. */
    public Matrix getImageViewMatrix() {
        Matrix m = new Matrix();
        Drawable d = getDrawable();
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (d != null && d.getIntrinsicWidth() > 0 && w > 0 && h > 0) {
            float iw = d.getIntrinsicWidth(), ih = d.getIntrinsicHeight();
            float scale = Math.min(w / iw, h / ih);
            m.setScale(scale, scale);
            m.postTranslate(getPaddingLeft() + (w - iw * scale) / 2f, getPaddingTop() + (h - ih * scale) / 2f);
        }
        m.postConcat(mSuppMatrix);
        return m;
    }

    /** The same bitmap-to-view matrix, under the name the crop screens use. */
    public Matrix getViewMatrix() {
        return getImageViewMatrix();
    }

    public int getImageWidth() {
        return getDrawable() == null ? 0 : getDrawable().getIntrinsicWidth();
    }

    public int getImageHeight() {
        return getDrawable() == null ? 0 : getDrawable().getIntrinsicHeight();
    }

    /** Where the bitmap lies in the view now. */
    protected RectF getBitmapRect() {
        RectF r = new RectF(0, 0, getImageWidth(), getImageHeight());
        getImageViewMatrix().mapRect(r);
        return r;
    }
}
