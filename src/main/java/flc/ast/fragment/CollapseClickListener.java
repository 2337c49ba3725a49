package flc.ast.fragment;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Mirrors ExpandClickListener. Built with the same two layouts, the pair toggles between them.
 */
public class CollapseClickListener implements View.OnClickListener {
    public final LinearLayout shownLayout;
    public final LinearLayout hiddenLayout;

    public CollapseClickListener(HomeFragment.HomeFragmentHolder host, LinearLayout shownLayout, LinearLayout hiddenLayout) {
        this.shownLayout = shownLayout;
        this.hiddenLayout = hiddenLayout;
    }

    @Override
    public void onClick(View v) {
        // After this runs, the layout named shownLayout is the hidden one.
        shownLayout.setVisibility(View.GONE);
        hiddenLayout.setVisibility(View.VISIBLE);
    }
}
