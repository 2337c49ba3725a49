package flc.ast.fragment;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Reverses CollapseClickListener on the same pair of layouts.
 */
public class ExpandClickListener implements View.OnClickListener {
    public final LinearLayout shownLayout;
    public final LinearLayout hiddenLayout;

    public ExpandClickListener(HomeFragment.HomeFragmentHolder host, LinearLayout shownLayout, LinearLayout hiddenLayout) {
        this.shownLayout = shownLayout;
        this.hiddenLayout = hiddenLayout;
    }

    @Override
    public void onClick(View v) {
        // Restores shownLayout and hides the alternate layout.
        shownLayout.setVisibility(View.VISIBLE);
        hiddenLayout.setVisibility(View.GONE);
    }
}
