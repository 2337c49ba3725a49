/* Stand-in for the maker's GL image view, which is not served: a plain View that draws its bitmap over its whole area, without GL. */
package com.stark.cartoonutil.lib.gl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class GLImageView extends View {

    private Bitmap mSrc;
    private Bitmap mShown;
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public GLImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The source image; recycleOld frees the one set before. */
    public void setImageSrc(Bitmap src, boolean recycleOld) {
        if (recycleOld && mSrc != null && mSrc != src) mSrc.recycle();
        mSrc = src;
        mShown = src;
        invalidate();
    }

    public Bitmap getImageSrc() {
        return mSrc;
    }

    /** What the view draws: the source or an effect over it. */
    public void setShownBitmap(Bitmap bitmap) {
        mShown = bitmap;
        invalidate();
    }

    public Bitmap getShownBitmap() {
        return mShown;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mShown != null) canvas.drawBitmap(mShown, null, new Rect(0, 0, getWidth(), getHeight()), mPaint);
    }
}
