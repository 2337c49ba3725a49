/*
 * After media read permission is granted, the fragment loads the paths MediaLoader returns for the
 * current type on a background thread and sorts them newest first into mPaths. showData then
 * regroups mPaths by year, month or day for the selected date tab. The type, fold and edit buttons
 * are handled by separate listener classes that reach the fragment through a HomeFragmentHolder
 * and share one ClickHelper. Edit mode lives in mHasEdit; the days view copies it into the group
 * adapter's selectMode, and both getSelectedPaths and the select-all button read the selection
 * back from that adapter's data. cancelEdit ends edit mode and hides HomeActivity's edit bar
 * through hideEdit.
 */
package flc.ast.fragment;

import android.Manifest;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.binding.AlbumLayoutBinding;
import app.media.adapter.DateTabAdapter;
import app.media.adapter.DayAdapter;
import app.media.adapter.DayChildAdapter;
import app.media.adapter.MediaGroupAdapter;
import app.media.adapter.MonthAdapter;
import app.media.adapter.MonthChildAdapter;
import bean.DayData;
import bean.MediaFile;
import bean.MediaGroup;
import bean.MediaItem;
import bean.MonthData;
import config.MediaConfig;
import flc.ast.HomeActivity;
import flc.ast.activity.LocalAlbumActivity;
import flc.ast.activity.PicPreviewActivity;
import flc.ast.activity.VideoPreviewActivity;
import helper.ClickHelper;
import io.reactivex.rxjava3.core.ObservableEmitter;
import loader.MediaLoader;
import media.ModeHolder;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.MimeUtils;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

import ysm.tmscgg.kgwpg.R;

/**
 * The home tab: the device's photos and videos on a timeline by years, months or days (the date
 * tabs), filtered by type. Edit mode selects items in the days view for HomeActivity's edit bar.
 */
public class HomeFragment extends BaseNoModelFragment<AlbumLayoutBinding> implements MediaGroupAdapter.MediaActionListener {

    /**
     * The listener classes receive this holder rather than the fragment itself.
     */
    public static class HomeFragmentHolder {
        public HomeFragment fragment;
    }

    /** The type filter, and its tab: 0 all, 1 video, 2 photo. */
    ModeHolder.Mode mMode = ModeHolder.Mode.ALL;
    int mCurrentIndex;
    /**
     * True while edit mode is on. showData passes it to the days view's adapter as its selectMode.
     */
    boolean mHasEdit;
    /** The date tab: 0 years, 1 months, 2 days (the one edit mode uses). */
    int mCurrentSelIndex = 2;
    /**
     * The date tabs. Their list is empty when no media were loaded.
     */
    DateTabAdapter mDateAdapter;
    private final MonthAdapter mMonthAdapter = new MonthAdapter();
    private final DayAdapter mDayAdapter = new DayAdapter();
    /**
     * The days view's adapter. Its data is what getSelectedPaths and select-all walk, so
     * selections exist only in this view.
     */
    private final MediaGroupAdapter mGroupAdapter = new MediaGroupAdapter();
    /** The loaded paths, newest first. */
    private List<String> mPaths = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.rlEvent1);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.rlEvent5);
        HomeFragmentHolder holder = new HomeFragmentHolder();
        holder.fragment = this;
        // The three type buttons and the edit button all share this single helper.
        ClickHelper helper = new ClickHelper(null);
        View root = mDataBinding.getRoot();
        ImageView all = root.findViewById(R.id.ivTypeAll);
        ImageView video = root.findViewById(R.id.ivTypeVideo);
        ImageView photo = root.findViewById(R.id.ivTypePhoto);
        // The all-type button starts out selected, which matches the initial mMode of ALL.
        all.setSelected(true);
        all.setOnClickListener(new AllTypeClickListener(holder, helper, all, video, photo));
        video.setOnClickListener(new VideoTypeClickListener(holder, helper, all, video, photo));
        photo.setOnClickListener(new PhotoTypeClickListener(holder, helper, all, video, photo));
        LinearLayout unfold = root.findViewById(R.id.llTypeUnfold);
        LinearLayout fold = root.findViewById(R.id.llTypeFold);
        // Both fold listeners get both layouts, so either one can swap which layout is shown.
        fold.setOnClickListener(new ExpandClickListener(holder, unfold, fold));
        root.findViewById(R.id.ivTypeFold).setOnClickListener(new CollapseClickListener(holder, unfold, fold));
        mDataBinding.ivEdit.setOnClickListener(new HomeEditClickListener(holder, helper));

        mDateAdapter = new DateTabAdapter();
        mDataBinding.rvTab.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mDataBinding.rvTab.setAdapter(mDateAdapter);
        // The date tabs, the month adapter and the day adapter all report to onItemClickCallback,
        // which tells them apart by adapter instance or class.
        mDateAdapter.setOnItemClickListener(this);
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mMonthAdapter.setOnItemClickListener(this);
        mDayAdapter.setOnItemClickListener(this);
        // The days view reports selecting and opening through MediaActionListener (selectMedia and
        // openMedia) rather than through item clicks.
        mGroupAdapter.tabListener = this;
        mDataBinding.flLocalAlbum.setOnClickListener(this);
        mDataBinding.ivModifyBack.setOnClickListener(this);
        mDataBinding.ivSelAll.setOnClickListener(this);
        mDataBinding.tvHomePermission.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Data is loaded only through the permission request. A denial shows tvHomePermission, and
        // tapping it asks again.
        requestData();
    }

    private void requestData() {
        // From Android 13 (TIRAMISU), read access is split into READ_MEDIA_IMAGES and
        // READ_MEDIA_VIDEO. Older versions use READ_EXTERNAL_STORAGE.
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        StkPermissionHelper.permission(permissions)
                .reqPermissionDesc(getString(R.string.req_hint7))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        mDataBinding.tvHomePermission.setVisibility(View.GONE);
                        // The load uses the current mMode, so a type filter picked earlier still
                        // applies.
                        getAllData(mMode);
                    }

                    @Override
                    public void onDenied() {
                        mDataBinding.tvHomePermission.setVisibility(View.VISIBLE);
                    }
                }).request();
    }

    /** Loads the device's media of the given type, then shows it in the current date tab. */
    public void getAllData(ModeHolder.Mode mode) {
        RxUtil.create(new RxUtil.Callback<List<String>>() {
            @Override
            public void doBackground(ObservableEmitter<List<String>> emitter) {
                List<String> paths = new ArrayList<>();
                // The MediaType is looked up by the Mode constant's name. Every Mode therefore
                // needs a MediaType of the same name, or valueOf throws IllegalArgumentException.
                for (SelectMediaEntity entity : MediaLoader.load(mContext, MediaConfig.MediaType.valueOf(mode.name()))) {
                    paths.add(entity.getPath());
                }
                // The timeline goes by the files' dates, newest first.
                Collections.sort(paths, (a, b) -> Long.compare(FileUtils.getFileLastModified(b), FileUtils.getFileLastModified(a)));
                emitter.onNext(paths);
            }

            @Override
            public void accept(List<String> paths) {
                // mPaths is replaced here on the main thread, only after sorting has finished.
                mPaths = paths;
                // The count is the number of paths of the current type.
                mDataBinding.tvCount.setText(getString(R.string.home_count, paths.size()));
                // No data, no date tabs: edit mode checks them to tell that there is nothing to edit.
                mDateAdapter.setList(paths.isEmpty() ? new ArrayList<>() : Arrays.asList(getResources().getStringArray(R.array.home_date_tabs)));
                showData();
            }
        });
    }

    private void showData() {
        // mCurrentSelIndex (0 to 2) indexes the tab strings. When the list is empty, selectedItem
        // is left unchanged.
        if (!mDateAdapter.getData().isEmpty()) mDateAdapter.selectedItem = mDateAdapter.getItem(mCurrentSelIndex);
        mDateAdapter.notifyDataSetChanged();
        // The month headings read year + month + month_text, as "2024/10".
        if (mCurrentSelIndex == 0) {
            // LinkedHashMap keeps groups in the order their keys first appear. Because mPaths is
            // newest first, paths from 2024 and then 2023 produce the keys "2024/" and then
            // "2023/".
            Map<String, List<MediaFile>> years = new LinkedHashMap<>();
            for (String path : mPaths) {
                // group returns the list for this key, creating it on the key's first path.
                group(years, format(path, "yyyy/")).add(new MediaFile(path));
            }
            List<MonthData> list = new ArrayList<>();
            for (Map.Entry<String, List<MediaFile>> e : years.entrySet()) list.add(new MonthData(e.getKey(), e.getValue()));
            mMonthAdapter.setList(list);
            mDataBinding.rvList.setAdapter(mMonthAdapter);
        } else if (mCurrentSelIndex == 1) {
            Map<String, List<String>> months = new LinkedHashMap<>();
            for (String path : mPaths) {
                // The pattern "yyyy/ M" produces keys such as "2024/ 3". The space in the key is
                // what the split below cuts on.
                group(months, format(path, "yyyy/ M")).add(path);
            }
            List<DayData> list = new ArrayList<>();
            for (Map.Entry<String, List<String>> e : months.entrySet()) {
                // For example, "2024/ 3" splits into year "2024/" and month "3" for DayData.
                String[] yearMonth = e.getKey().split(" ");
                list.add(new DayData(yearMonth[0], yearMonth[1], e.getValue()));
            }
            mDayAdapter.setList(list);
            mDataBinding.rvList.setAdapter(mDayAdapter);
        } else {
            Map<String, List<MediaItem>> days = new LinkedHashMap<>();
            for (String path : mPaths) {
                // Each calendar day, such as "2024-10-05", becomes one group.
                group(days, format(path, "yyyy-MM-dd")).add(new MediaItem(path));
            }
            List<MediaGroup> list = new ArrayList<>();
            for (Map.Entry<String, List<MediaItem>> e : days.entrySet()) list.add(new MediaGroup(e.getKey(), e.getValue()));
            // selectMode is set before setList so that the freshly bound rows show or hide their
            // selectors to match edit mode.
            mGroupAdapter.selectMode = mHasEdit;
            mGroupAdapter.setList(list);
            mDataBinding.rvList.setAdapter(mGroupAdapter);
        }
    }

    /**
     * Gets or creates the list for a key. The first path of a day creates the list, and later
     * paths of that day are appended to it.
     */
    private static <T> List<T> group(Map<String, List<T>> groups, String key) {
        List<T> list = groups.get(key);
        if (list == null) groups.put(key, list = new ArrayList<>());
        return list;
    }

    private static String format(String path, String pattern) {
        // The date comes from the file's last-modified time, formatted with the device's default
        // locale and time zone.
        return TimeUtils.millis2String(FileUtils.getFileLastModified(path), pattern);
    }

    /** The paths edit mode has selected. */
    public List<String> getSelectedPaths() {
        // Only the group adapter's data is walked. In the years and months views, this is whatever
        // list the days view last held.
        List<String> paths = new ArrayList<>();
        for (MediaGroup group : mGroupAdapter.getData()) {
            for (MediaItem item : group.items) {
                if (item.selected) paths.add(item.path);
            }
        }
        return paths;
    }

    public boolean isEditing() {
        return mHasEdit;
    }

    /** Leaves edit mode: the top bar and HomeActivity's tabs come back, and the media are read again. */
    public void cancelEdit() {
        // The flag is cleared before getAllData, so the reloaded days view is built without
        // selectors.
        mHasEdit = false;
        mDataBinding.rlTop.setVisibility(View.VISIBLE);
        mDataBinding.rlModify.setVisibility(View.GONE);
        // The select-all icon goes back to its unselected image.
        mDataBinding.ivSelAll.setImageResource(R.drawable.aquanxuan);
        ((HomeActivity) mContext).hideEdit();
        // Reloading builds new items, which drops every earlier selection.
        getAllData(mMode);
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.flLocalAlbum) {
            startActivity(LocalAlbumActivity.class);
        } else if (id == R.id.ivModifyBack) {
            cancelEdit();
        } else if (id == R.id.ivSelAll) {
            // If anything is unselected, everything gets selected; otherwise everything is
            // cleared. For example, with 10 paths and 3 selected, all 10 become selected, while
            // with 10 of 10 selected, all are deselected.
            boolean all = getSelectedPaths().size() < mPaths.size();
            for (MediaGroup group : mGroupAdapter.getData()) {
                group.allSelected = all;
                for (MediaItem item : group.items) item.selected = all;
            }
            mDataBinding.ivSelAll.setImageResource(all ? R.drawable.aquanxuanxz : R.drawable.aquanxuan);
            mGroupAdapter.notifyDataSetChanged();
        } else if (id == R.id.tvHomePermission) {
            requestData();
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter == mDateAdapter) {
            // Edit mode stays on the days view, where items can be selected.
            if (mHasEdit) return;
            mCurrentSelIndex = position;
            showData();
        } else if (adapter instanceof DayChildAdapter) {
            // DayChildAdapter items are paths, so a tap opens a preview.
            openMedia((String) adapter.getItem(position));
        } else if (adapter instanceof MonthChildAdapter) {
            // A month of the years view opens the months view.
            mCurrentSelIndex = 1;
            showData();
        }
    }

    @Override
    public void selectMedia(String path) {
        // The filled icon shows only when every loaded path is selected: 5 of 5 shows it, 4 of 5
        // shows the empty icon.
        mDataBinding.ivSelAll.setImageResource(getSelectedPaths().size() == mPaths.size() ? R.drawable.aquanxuanxz : R.drawable.aquanxuan);
    }

    @Override
    public void openMedia(String path) {
        // MimeUtils decides from the path: videos open VideoPreviewActivity and everything else
        // opens PicPreviewActivity.
        if (MimeUtils.isVideoMimeType(path)) {
            // Each preview screen reads its static path field, so the field is set before starting
            // it.
            VideoPreviewActivity.sVideoPath = path;
            startActivity(VideoPreviewActivity.class);
        } else {
            PicPreviewActivity.sPicPath = path;
            startActivity(PicPreviewActivity.class);
        }
    }
}
