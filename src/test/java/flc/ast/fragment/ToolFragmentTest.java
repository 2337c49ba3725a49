package flc.ast.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static flc.ast.activity.Gallery.settle;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.binding.EventGridBinding;
import flc.ast.HomeActivity;
import flc.ast.activity.Gallery;
import flc.ast.activity.SelectPhotoActivity;

/** The tools tab reached from the home screen: each tile starts what it stands for. */
@RunWith(RobolectricTestRunner.class)
public class ToolFragmentTest {

    private HomeActivity home;
    private EventGridBinding tiles;

    @Before
    public void openToolsTab() throws Exception {
        Gallery.install();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        home.mDataBinding.ivTool.performClick();
        for (androidx.fragment.app.Fragment page : home.getSupportFragmentManager().getFragments()) {
            if (page instanceof ToolFragment && page.isVisible()) tiles = ((ToolFragment) page).mDataBinding;
        }
    }

    private String tapAndGetStarted(View view) {
        settle();
        view.performClick();
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void photoToolsOpenThePickerInTheirModes() {
        View[] tools = {tiles.ivPuzzle, tiles.ivSticker, tiles.ivNine, tiles.ivMosaic, tiles.ivCartoon, tiles.ivLong};
        for (int i = 0; i < tools.length; i++) {
            assertEquals(SelectPhotoActivity.class.getName(), tapAndGetStarted(tools[i]));
            assertEquals(i + 1, SelectPhotoActivity.sEnterType);
        }
    }
}
