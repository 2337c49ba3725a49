/*
 * Tests the transfer record screen, which lists files found in the app's "mySendFile" and
 * "myReceiveFile" folders on two ViewPager tabs, each tab a TabFragment. The test writes the
 * files, reaches the screen from the tools tab of HomeActivity, and drives manage mode from the
 * activity's title button. Manage mode is mirrored in the sent fragment's edit layout, and the
 * test deletes files there. The activity's flags hasOneDataModify and hasTwoDataModify track
 * whether each tab has files.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static flc.ast.TestState.idle;
import static flc.ast.TestState.item;
import static flc.ast.TestState.page;
import static flc.ast.TestState.tap;
import static flc.ast.TestState.toast;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import flc.ast.HomeActivity;
import flc.ast.fragment.TabFragment;
import flc.ast.fragment.ToolFragment;
import ysm.tmscgg.kgwpg.R;

@RunWith(RobolectricTestRunner.class)
public class TransferRecordActivityTest {

    @Before
    public void reset() throws Exception {
        // Resets shared test state before each test, so files or flags from another test do not
        // change the counts below.
        flc.ast.TestState.reset();
    }

    @Test
    public void sentAndReceivedFilesAreListedAndManageModeDeletesTheChosenOnes() throws Exception {
        // Two sent files and one received file, one byte each, placed where the screen looks for
        // them.
        File folder = new File(PathUtils.getFilesPathExternalFirst(), "mySendFile");
        folder.mkdirs();
        File photo = new File(folder, "1.jpg");
        File video = new File(folder, "2.mp4");
        Files.write(photo.toPath(), new byte[]{1});
        Files.write(video.toPath(), new byte[]{2});
        File inbox = new File(PathUtils.getFilesPathExternalFirst(), "myReceiveFile");
        inbox.mkdirs();
        Files.write(new File(inbox, "3.jpg").toPath(), new byte[]{3});

        // Reached from the tools tab's record tile.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home.mDataBinding.ivTool);
        // Taps the tools tab, then its record tile; the activity is built from the intent that tap
        // started, so the test fails if the tile starts nothing.
        tap(page(home, ToolFragment.class).mDataBinding.ivRecord);
        TransferRecordActivity activity = Robolectric.buildActivity(TransferRecordActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // Lets the main looper finish the pager's fragment creation and list loading before
        // anything is read.
        idle();
        // Tabs use a custom view, whose title comes from the transfer_record array in tab order.
        TextView firstTab = activity.mDataBinding.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tvTitle);
        assertEquals(activity.getResources().getStringArray(R.array.transfer_record)[0], firstTab.getText().toString());
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", so
        // position 0 is the sent list and 1 the received list.
        TabFragment sent = (TabFragment) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":0");
        TabFragment received = (TabFragment) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":1");
        RecyclerView list = sent.mDataBinding.recycleList;
        assertEquals(2, list.getAdapter().getItemCount());
        // Each flag turns true once its tab has listed at least one file.
        assertTrue(activity.hasOneDataModify);
        assertEquals(1, received.mDataBinding.recycleList.getAdapter().getItemCount());
        assertTrue(activity.hasTwoDataModify);

        // Another tab leaves manage mode.
        tap(activity.mDataBinding.mangerText);
        // Manage mode shows the sent tab's edit bar; paging away and back ends it and restores the
        // button text.
        assertEquals(View.VISIBLE, sent.mDataBinding.editLayout.getVisibility());
        activity.mDataBinding.viewPager.setCurrentItem(1);
        activity.mDataBinding.viewPager.setCurrentItem(0);
        assertEquals(View.GONE, sent.mDataBinding.editLayout.getVisibility());
        assertEquals(activity.getString(R.string.manager_text), activity.mDataBinding.mangerText.getText().toString());
        tap(activity.mDataBinding.mangerText);
        // Delete with nothing chosen only toasts no_sel_hint and leaves both files on disk.
        tap(sent.mDataBinding.deleteImage);
        assertEquals(activity.getString(R.string.no_sel_hint), toast());
        assertTrue(photo.exists() && video.exists());

        // Choose one file and delete it; the other stays listed, still in manage mode.
        tap(item(list, 0));
        tap(sent.mDataBinding.deleteImage);
        // Exactly one of the two files is gone; which one depends on the list order, so XOR is
        // checked rather than a name.
        assertTrue(photo.exists() ^ video.exists());
        assertEquals(1, list.getAdapter().getItemCount());
        // One file remains, so manage mode stays on.
        assertEquals(View.VISIBLE, sent.mDataBinding.editLayout.getVisibility());

        // Deleting the last one leaves manage mode, and then there is nothing to manage.
        tap(item(list, 0));
        tap(sent.mDataBinding.deleteImage);
        // The last delete empties the list, so manage mode ends, the empty text shows and
        // hasOneDataModify drops to false.
        assertFalse(photo.exists() || video.exists());
        assertEquals(View.GONE, sent.mDataBinding.editLayout.getVisibility());
        assertEquals(View.VISIBLE, sent.mDataBinding.emptyText.getVisibility());
        assertEquals(activity.getString(R.string.manager_text), activity.mDataBinding.mangerText.getText().toString());
        assertFalse(activity.hasOneDataModify);
        // With no files, the manage button toasts no_data_modify_text and does not open the edit
        // bar.
        tap(activity.mDataBinding.mangerText);
        assertEquals(activity.getString(R.string.no_data_modify_text), toast());
        assertEquals(View.GONE, sent.mDataBinding.editLayout.getVisibility());
    }
}
