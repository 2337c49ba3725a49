/*
 * Tests the home tab inside HomeActivity over four inserted items: a timeline grouped by day, type
 * filters, month and year views, and edit mode. Edit mode's select, collect, export, share and
 * delete buttons sit in the activity's bottom bar. startWithMedia inserts the items, grants media
 * read permissions, builds the activity and waits for three day groups. editAndSelectNewest builds
 * on it, entering edit mode and selecting b, and most edit tests start from there. Each edit
 * action ends by restoring the normal bars, checked by assertTabsBack.
 */
package flc.ast.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static flc.ast.TestState.await;
import static flc.ast.TestState.item;
import static flc.ast.TestState.tap;
import static flc.ast.TestState.toast;
import static flc.ast.activity.Gallery.insert;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.binding.AlbumLayoutBinding;
import app.binding.DateTimeBaseBinding;
import app.binding.DayChildItemBinding;
import app.binding.SimpleRecyclerBaseBinding;
import app.media.adapter.DayAdapter;
import app.media.adapter.MediaGroupAdapter;
import app.media.adapter.MonthAdapter;
import app.media.adapter.MonthChildAdapter;
import bean.AlbumCollect;
import bean.DayData;
import bean.MediaGroup;
import bean.MediaItem;
import bean.MonthData;
import bean.MonthGroup;
import flc.ast.HomeActivity;
import flc.ast.activity.AddAlbumActivity;
import stark.common.basic.utils.SPUtil;
import ysm.tmscgg.kgwpg.R;

/** The home tab as HomeActivity shows it, over media inserted into Robolectric's MediaStore. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Set by start() and shared with every helper; binding is the HomeFragment's own layout.
     */
    private HomeActivity activity;
    private AlbumLayoutBinding binding;

    @Before
    public void reset() throws Exception {
        flc.ast.TestState.reset();
    }

    private void start() {
        // Granted before the activity is built, so the fragment's first load can read the inserted
        // media.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        binding = ((HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.flFragment)).mDataBinding;
    }

    private List<MediaGroup> days() {
        // Valid only while the day timeline is shown; in the month or year views the adapter is
        // another type and the cast throws ClassCastException.
        return ((MediaGroupAdapter) binding.rvList.getAdapter()).getData();
    }

    private static List<String> paths(MediaGroup group) {
        List<String> paths = new ArrayList<>();
        for (MediaItem item : group.items) paths.add(item.path);
        return paths;
    }

    // A, B on one day (B later), C a month earlier, D the year before.
    private String a, b, c, d;

    private void startWithMedia() throws Exception {
        // Gives three days: 2024-10-05 (a, b), 2024-09-20 (c) and 2023-12-31 (d); loading is
        // asynchronous, so the test waits for them.
        a = insert("a.jpg", false, "2024-10-05T10:00");
        b = insert("b.mp4", true, "2024-10-05T12:00");
        c = insert("c.jpg", false, "2024-09-20T12:00");
        d = insert("d.jpg", false, "2023-12-31T12:00");
        start();
        await(() -> binding.rvList.getAdapter() != null && days().size() == 3);
    }

    @Test
    public void timelineGroupsByDayNewestFirstAndTheTypeTabsFilterIt() throws Exception {
        startWithMedia();
        assertEquals("4 photos and videos", binding.tvCount.getText().toString());
        assertEquals("2024-10-05", days().get(0).title);
        // Within a day the later item comes first, so b (12:00) comes before a (10:00).
        assertEquals(Arrays.asList(b, a), paths(days().get(0)));
        assertEquals(Arrays.asList(c), paths(days().get(1)));
        assertEquals("2023-12-31", days().get(2).title);

        View root = binding.getRoot();
        // Tapping the folded type bar swaps it for the unfolded one; tapping ivTypeFold swaps it
        // back.
        tap(root.findViewById(R.id.llTypeFold));
        assertEquals(View.VISIBLE, root.findViewById(R.id.llTypeUnfold).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.llTypeFold).getVisibility());
        tap(root.findViewById(R.id.ivTypeVideo));
        // Video leaves only b's day; photo brings back three days, the first now holding only a.
        await(() -> days().size() == 1);
        assertEquals(Arrays.asList(b), paths(days().get(0)));
        assertTrue(root.findViewById(R.id.ivTypeVideo).isSelected());
        assertFalse(root.findViewById(R.id.ivTypeAll).isSelected());
        tap(root.findViewById(R.id.ivTypePhoto));
        await(() -> days().size() == 3 && days().get(0).items.size() == 1);
        assertEquals(Arrays.asList(a), paths(days().get(0)));
        assertFalse(root.findViewById(R.id.ivTypeVideo).isSelected());
        tap(root.findViewById(R.id.ivTypeFold));
        assertEquals(View.GONE, root.findViewById(R.id.llTypeUnfold).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.llTypeFold).getVisibility());
    }

    @Test
    public void dateTabsRegroupByMonthAndByYearWithItsMonthsNewestFirst() throws Exception {
        startWithMedia();
        // Date tab 1 is the month view: 2024/10, 2024/9 and 2023/12, with b and a under October.
        tap(item(binding.rvTab, 1));
        List<DayData> months = ((DayAdapter) binding.rvList.getAdapter()).getData();
        assertEquals(3, months.size());
        assertEquals("2024/10", heading(item(binding.rvList, 0)));
        assertEquals(Arrays.asList(b, a), months.get(0).days);
        assertEquals("2024/9", heading(item(binding.rvList, 1)));

        // Date tab 0 is the year view: 2024 with three files and 2023 with one.
        tap(item(binding.rvTab, 0));
        List<MonthData> years = ((MonthAdapter) binding.rvList.getAdapter()).getData();
        assertEquals(2, years.size());
        assertEquals(3, years.get(0).files.size());
        SimpleRecyclerBaseBinding row = androidx.databinding.DataBindingUtil.getBinding(item(binding.rvList, 0));
        List<MonthGroup> groups = ((MonthChildAdapter) row.recyclerView.getAdapter()).getData();
        // The year's first month carries the year.
        assertEquals("2024/10", ((DateTimeBaseBinding) androidx.databinding.DataBindingUtil.getBinding(item(row.recyclerView, 0))).dateText.getText().toString());
        assertEquals(Arrays.asList(b, a), groups.get(0).paths);
        assertEquals("9", ((DateTimeBaseBinding) androidx.databinding.DataBindingUtil.getBinding(item(row.recyclerView, 1))).dateText.getText().toString());

        // A month of the years view opens the months view.
        tap(item(row.recyclerView, 1));
        assertTrue(binding.rvList.getAdapter() instanceof DayAdapter);
    }

    @Test
    public void editWithNoDataOnlyShowsTheTip() throws Exception {
        start();
        // With no media the count still gets text, so the wait ends on "0 photos and videos".
        await(() -> binding.tvCount.getText().length() > 0);
        assertEquals("0 photos and videos", binding.tvCount.getText().toString());
        assertEquals(0, binding.rvTab.getAdapter().getItemCount());
        // Edit on an empty timeline only toasts no_data_modify_tips and keeps the normal bars.
        tap(binding.ivEdit);
        assertEquals(activity.getString(R.string.no_data_modify_tips), toast());
        assertEquals(View.VISIBLE, binding.rlTop.getVisibility());
        assertEquals(View.VISIBLE, activity.mDataBinding.rlBottom.getVisibility());
    }

    /** The month heading over a row of the months view (its first cell's). */
    private static String heading(View row) {
        // Reads the month text from the first cell of a month-view row's inner grid.
        SimpleRecyclerBaseBinding month = androidx.databinding.DataBindingUtil.getBinding(row);
        return ((DayChildItemBinding) androidx.databinding.DataBindingUtil.getBinding(item(month.recyclerView, 0))).monthText.getText().toString();
    }

    /** Enters edit mode and selects the newest item (b). */
    private HomeFragment editAndSelectNewest() throws Exception {
        startWithMedia();
        tap(binding.ivEdit);
        // Entering edit mode rebinds the timeline in select mode; the test waits for that before
        // tapping.
        await(() -> ((MediaGroupAdapter) binding.rvList.getAdapter()).selectMode && days().size() == 3);
        assertEquals(View.GONE, binding.rlTop.getVisibility());
        assertEquals(View.VISIBLE, binding.rlModify.getVisibility());
        assertEquals(View.GONE, activity.mDataBinding.rlBottom.getVisibility());
        assertEquals(View.VISIBLE, activity.mDataBinding.llModify.getVisibility());
        RecyclerView grid = ((app.binding.MediaGroupItemBaseBinding) androidx.databinding.DataBindingUtil.getBinding(item(binding.rvList, 0))).recyclerView;
        // Cell 0 of the first day's grid is b, the newest item.
        tap(item(grid, 0));
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.flFragment);
        assertEquals(Arrays.asList(b), home.getSelectedPaths());
        return home;
    }

    private void assertTabsBack() {
        assertEquals(View.VISIBLE, binding.rlTop.getVisibility());
        assertEquals(View.GONE, binding.rlModify.getVisibility());
        assertEquals(View.VISIBLE, activity.mDataBinding.rlBottom.getVisibility());
        assertEquals(View.GONE, activity.mDataBinding.llModify.getVisibility());
    }

    @Test
    public void editModeSelectsItemsAndBackLeavesIt() throws Exception {
        HomeFragment home = editAndSelectNewest();
        tap(binding.ivSelAll);
        // Select all adds the rest in timeline order after b: a, c, d.
        assertEquals(Arrays.asList(b, a, c, d), home.getSelectedPaths());
        // Back leaves edit mode and restores the bars instead of closing the activity.
        activity.onBackPressed();
        assertTabsBack();
        assertFalse(activity.isFinishing());
        await(() -> !((MediaGroupAdapter) binding.rvList.getAdapter()).selectMode);
    }

    @Test
    public void collectAddsTheSelectionToTheFavourites() throws Exception {
        editAndSelectNewest();
        tap(activity.mDataBinding.ivCollect);
        // Favourites are read back from SPUtil as a list of AlbumCollect, and the first entry
        // holds just b.
        List<AlbumCollect> collect = SPUtil.getObject(activity, new TypeToken<List<AlbumCollect>>() {
        }.getType());
        assertEquals(Arrays.asList(b), collect.get(0).paths);
        assertTabsBack();
    }

    @Test
    public void outPutHandsTheSelectionToAddAlbum() throws Exception {
        editAndSelectNewest();
        tap(activity.mDataBinding.ivOutPut);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddAlbumActivity.class.getName(), next.getComponent().getClassName());
        // Export passes the selection through AddAlbumActivity's static sListPath.
        assertEquals(Arrays.asList(b), AddAlbumActivity.sListPath);
        assertTabsBack();
    }

    @Test
    public void shareSendsTheSelectedFiles() throws Exception {
        editAndSelectNewest();
        tap(activity.mDataBinding.ivShare);
        // The started intent is a chooser, which carries the real send intent in EXTRA_INTENT,
        // with one stream for the one file.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(1, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    @Test
    public void deleteRemovesTheSelectedFileAndItsMediaStoreRow() throws Exception {
        editAndSelectNewest();
        tap(activity.mDataBinding.ivDelete);
        // Delete asks first; the DialogX confirm button is looked up in the window's decor view.
        tap(activity.getWindow().getDecorView().findViewById(com.kongzue.dialogx.R.id.btn_selectPositive));
        assertFalse(new File(b).exists());
        // The timeline reloads after the delete, leaving only a on the first day.
        await(() -> days().size() == 3 && days().get(0).items.size() == 1);
        assertEquals(Arrays.asList(a), paths(days().get(0)));
        assertTabsBack();
    }
}
