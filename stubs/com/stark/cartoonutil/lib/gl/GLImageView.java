/* Stand-in for the maker's GL image view, which is not served: a plain View for now. */
package com.stark.cartoonutil.lib.gl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GLImageView extends View {
    public GLImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
