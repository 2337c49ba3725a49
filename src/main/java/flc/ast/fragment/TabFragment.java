/*
 * Each page reads its folder in initData, sorts the files newest first, shows them in a
 * three-column grid, and records in TransferRecordActivity's hasOneDataModify or hasTwoDataModify
 * whether it has any files. managerTab and cancelManagerTab switch the adapter's editMode, and the
 * adapter's selected set holds the chosen paths. Deleting removes those files and reads the folder
 * again. If nothing remains, it ends manage mode both here and in the activity through
 * cancelManager.
 */
package flc.ast.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.binding.RecycleEditBinding;
import app.binding.VideoItemAltBinding;
import flc.ast.activity.TransferRecordActivity;
import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.MimeUtils;
import stark.common.basic.utils.TimeUtil;
import ysm.tmscgg.kgwpg.R;

/**
 * One page of TransferRecordActivity: the files sent (index 0; the picker copies each one sent to
 * "/mySendFile") or received (index 1; the receiver stores them in "/myReceiveFile"). In manage
 * mode a tap selects a file and the delete button removes the selected ones.
 */
public class TabFragment extends BaseNoModelFragment<RecycleEditBinding> {
    /**
     * Indexed by the page's "index" argument, so only 0 and 1 are valid.
     */
    private static final String[] FOLDERS = {"/mySendFile", "/myReceiveFile"};
    private int mIndex;
    private RecordAdapter mAdapter;

    /**
     * The index travels in the arguments Bundle, which the system keeps when it recreates the
     * fragment.
     */
    public static TabFragment newInstance(int index) {
        TabFragment fragment = new TabFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_tab;
    }

    @Override
    public void initView() {
        // requireArguments throws if the fragment was not created through newInstance.
        mIndex = requireArguments().getInt("index");
        mAdapter = new RecordAdapter();
        mAdapter.setOnItemClickListener(this);
        mDataBinding.recycleList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.recycleList.setAdapter(mAdapter);
        // deleteImage is the delete button (ivDelete) of the manage bar (editLayout, rlEdit).
        mDataBinding.deleteImage.setOnClickListener(this);
    }

    /** Lists the folder, newest first, and tells the screen whether this page has anything to manage. */
    @Override
    public void initData() {
        List<String> paths = new ArrayList<>();
        // The File::isFile filter skips subfolders. listFiles returns null when the folder is
        // missing or unreadable, which is shown as an empty list.
        File[] files = new File(PathUtils.getFilesPathExternalFirst() + FOLDERS[mIndex]).listFiles(File::isFile);
        if (files != null) {
            // Sorted by lastModified in descending order, so the newest file comes first.
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files) paths.add(file.getPath());
        }
        mAdapter.setList(paths);
        mDataBinding.emptyText.setVisibility(paths.isEmpty() ? View.VISIBLE : View.GONE);
        TransferRecordActivity activity = (TransferRecordActivity) requireActivity();
        if (mIndex == 0) {
            activity.hasOneDataModify = !paths.isEmpty();
        } else {
            activity.hasTwoDataModify = !paths.isEmpty();
        }
    }

    public void managerTab() {
        mAdapter.editMode = true;
        mAdapter.notifyDataSetChanged();
        mDataBinding.editLayout.setVisibility(View.VISIBLE);
    }

    public void cancelManagerTab() {
        // This may be called before initView has built the adapter, for example for a page that
        // has not been shown yet.
        if (mAdapter == null) return;
        mAdapter.editMode = false;
        // The selection is cleared so that the next manage round starts empty.
        mAdapter.selected.clear();
        mAdapter.notifyDataSetChanged();
        mDataBinding.editLayout.setVisibility(View.GONE);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Outside manage mode, taps do nothing.
        if (!mAdapter.editMode) return;
        String path = mAdapter.getItem(position);
        // Toggles the path: remove returns false when the path was not selected, and then it is
        // added instead.
        if (!mAdapter.selected.remove(path)) mAdapter.selected.add(path);
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void onClick(View v) {
        // The only click this fragment handles is the delete button.
        if (v.getId() != R.id.ivDelete) return;
        if (mAdapter.selected.isEmpty()) {
            ToastUtils.showShort(R.string.no_sel_hint);
            return;
        }
        // The result of each delete is not checked. The reload below shows what is actually left
        // on disk.
        for (String path : mAdapter.selected) FileUtils.delete(path);
        mAdapter.selected.clear();
        ToastUtils.showShort(R.string.delete_success_text);
        // Reading the folder again refreshes both the grid and the activity's has-data flag.
        initData();
        // Once the last file is deleted, manage mode ends here and in the activity.
        if (mAdapter.getData().isEmpty()) {
            cancelManagerTab();
            ((TransferRecordActivity) requireActivity()).cancelManager();
        }
    }

    private static class RecordAdapter extends BaseDBRVAdapter<String, VideoItemAltBinding> {
        boolean editMode;
        final Set<String> selected = new HashSet<>();

        RecordAdapter() {
            super(R.layout.item_rv_record_style, 0);
        }

        @Override
        protected void convert(@NonNull BaseDataBindingHolder<VideoItemAltBinding> holder, String item) {
            VideoItemAltBinding binding = holder.getDataBinding();
            Glide.with(getContext()).load(item).into(binding.ivImage);
            boolean video = MimeUtils.isVideoMimeType(item);
            binding.tvDuration.setVisibility(video ? View.VISIBLE : View.GONE);
            if (video) binding.tvDuration.setText(TimeUtil.getMmss(MediaUtil.getDuration(item)));
            // The selector appears only in manage mode, and its image shows whether this path is
            // in the selected set.
            binding.ivSelector.setVisibility(editMode ? View.VISIBLE : View.GONE);
            binding.ivSelector.setImageResource(selected.contains(item) ? R.drawable.axuanzhong : R.drawable.axzew);
        }
    }
}
