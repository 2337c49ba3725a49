/*
 * Expands a section: it shows unfoldLayout and hides foldLayout, undoing CollapseClickListener.
 */
package flc.ast.fragment;

import android.view.View;
import android.widget.LinearLayout;

public class ExpandClickListener implements View.OnClickListener {
    public final LinearLayout unfoldLayout;
    public final LinearLayout foldLayout;

    /**
     * The host argument is ignored, so only the two layouts matter.
     */
    public ExpandClickListener(HomeFragment.HomeFragmentHolder host, LinearLayout unfoldLayout, LinearLayout foldLayout) {
        this.unfoldLayout = unfoldLayout;
        this.foldLayout = foldLayout;
    }

    @Override
    public void onClick(View v) {
        // Restores unfoldLayout and hides the alternate layout.
        unfoldLayout.setVisibility(View.VISIBLE);
        foldLayout.setVisibility(View.GONE);
    }
}
