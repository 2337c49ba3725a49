/* Stand-in for bottomtrackviewlib's clip track view, which is not served: a plain View for now. */
package com.banshengyanyu.bottomtrackviewlib.clip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ScrollClipVideoTrackView extends View {
    public ScrollClipVideoTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
