/* Stand-in for the maker SDK's rounded image view, which is not served: a plain ImageView (no layout names a corner radius). */
package stark.common.basic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundImageView extends ImageView {
    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
