/*
 * Switches the home list to videos. It closes the helper's dialog, sets mode VIDEO with index 1,
 * marks only the video tab as selected, and reloads data for that mode.
 */
package flc.ast.fragment;

import android.view.View;
import android.widget.ImageView;

import media.ModeHolder;

import helper.ClickHelper;

public class VideoTypeClickListener implements View.OnClickListener {
    public final HomeFragment.HomeFragmentHolder host;
    public final ClickHelper helper;
    public final ImageView videoTab;
    public final ImageView photoTab;
    public final ImageView allTab;

    public VideoTypeClickListener(HomeFragment.HomeFragmentHolder host, ClickHelper helper,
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

        host.fragment.mMode = ModeHolder.Mode.VIDEO;
        // VIDEO goes with index 1. The all and photo listeners use 0 and 2.
        host.fragment.mCurrentIndex = 1;

        allTab.setSelected(false);
        videoTab.setSelected(true);
        photoTab.setSelected(false);

        // getAllData reads the mode set just above, so the order of these steps matters.
        host.fragment.getAllData(host.fragment.mMode);
    }
}
