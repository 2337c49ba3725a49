/*
 * Collapses a section: it hides unfoldLayout and shows foldLayout, and it is the reverse of
 * ExpandClickListener.
 */
package flc.ast.fragment;

import android.view.View;
import android.widget.LinearLayout;

public class CollapseClickListener implements View.OnClickListener {
    public final LinearLayout unfoldLayout;
    public final LinearLayout foldLayout;

    /**
     * The host argument is accepted but never stored or used.
     */
    public CollapseClickListener(HomeFragment.HomeFragmentHolder host, LinearLayout unfoldLayout, LinearLayout foldLayout) {
        this.unfoldLayout = unfoldLayout;
        this.foldLayout = foldLayout;
    }

    @Override
    public void onClick(View v) {
        // After this runs, the layout named unfoldLayout is the hidden one.
        unfoldLayout.setVisibility(View.GONE);
        foldLayout.setVisibility(View.VISIBLE);
    }
}
