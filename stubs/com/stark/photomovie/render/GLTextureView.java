/* Stand-in for the photo-movie library's GL preview surface: the preview is a GL renderer, not rebuilt, so this is a plain view. */
package com.stark.photomovie.render;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GLTextureView extends View {
    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
