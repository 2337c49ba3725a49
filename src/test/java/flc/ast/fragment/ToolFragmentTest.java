package flc.ast.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static flc.ast.activity.Gallery.settle;

import android.Manifest;
import android.app.Dialog;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.binding.EventGridBinding;
import flc.ast.HomeActivity;
import flc.ast.activity.FileScanQrActivity;
import flc.ast.activity.Gallery;
import flc.ast.activity.SelectPhotoActivity;
import flc.ast.activity.TransferRecordActivity;
import ysm.tmscgg.kgwpg.R;

/** The tools tab reached from the home screen: the transfer tiles start what they stand for (the photo tools: PhotoToolsTest). */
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
    public void transferTilesOpenTheRecordAndSendOrReceiveDialogs() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        assertEquals(TransferRecordActivity.class.getName(), tapAndGetStarted(tiles.ivRecord));

        int[] sendModes = {7, 8};
        View[] transferTiles = {tiles.ivPhoto, tiles.ivVideo};
        for (int i = 0; i < 2; i++) {
            settle();
            transferTiles[i].performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(SelectPhotoActivity.class.getName(), tapAndGetStarted(dialog.findViewById(R.id.tvTransfer)));
            assertEquals(sendModes[i], SelectPhotoActivity.sEnterType);

            settle();
            transferTiles[i].performClick();
            assertEquals(FileScanQrActivity.class.getName(), tapAndGetStarted(ShadowDialog.getLatestDialog().findViewById(R.id.tvReceive)));
        }
    }
}
