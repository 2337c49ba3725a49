/*
 * Switches the home list to show every media type. It closes the helper's dialog, sets the
 * fragment's mode and index, marks only the "all" tab as selected, and reloads data for the new
 * mode.
 */
package flc.ast.fragment;

import android.view.View;
import android.widget.ImageView;

import media.ModeHolder;

import helper.ClickHelper;

public class AllTypeClickListener implements View.OnClickListener {
    public final HomeFragment.HomeFragmentHolder host;
    public final ClickHelper helper;
    public final ImageView videoTab;
    public final ImageView photoTab;
    public final ImageView allTab;

    public AllTypeClickListener(HomeFragment.HomeFragmentHolder host, ClickHelper helper,
                                ImageView allTab, ImageView videoTab, ImageView photoTab) {
        this.host = host;
        this.helper = helper;
        this.allTab = allTab;
        this.videoTab = videoTab;
        this.photoTab = photoTab;
    }

    @Override
    public void onClick(View v) {
        helper.dismissDialog();

        // ALL goes with index 0. The video listener uses 1 and the photo listener uses 2, so mode
        // and index stay in step.
        host.fragment.mMode = ModeHolder.Mode.ALL;
        host.fragment.mCurrentIndex = 0;

        allTab.setSelected(true);
        videoTab.setSelected(false);
        photoTab.setSelected(false);

        // The reload comes last, so getAllData reads the mode that was just set.
        host.fragment.getAllData(host.fragment.mMode);
    }
}
