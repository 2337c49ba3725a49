/*
 * Switches the home list to photos. It closes the helper's dialog, sets mode PHOTO with index 2,
 * marks only the photo tab as selected, and reloads data for that mode.
 */
package flc.ast.fragment;

import android.view.View;
import android.widget.ImageView;

import media.ModeHolder;

import helper.ClickHelper;

public class PhotoTypeClickListener implements View.OnClickListener {
    public final HomeFragment.HomeFragmentHolder host;
    public final ClickHelper helper;
    public final ImageView videoTab;
    public final ImageView photoTab;
    public final ImageView allTab;

    public PhotoTypeClickListener(HomeFragment.HomeFragmentHolder host, ClickHelper helper,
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

        host.fragment.mMode = ModeHolder.Mode.PHOTO;
        // PHOTO goes with index 2. The all and video listeners use 0 and 1.
        host.fragment.mCurrentIndex = 2;

        allTab.setSelected(false);
        videoTab.setSelected(false);
        photoTab.setSelected(true);

        // The reload runs after the mode is set, so it loads photo data.
        host.fragment.getAllData(host.fragment.mMode);
    }
}
