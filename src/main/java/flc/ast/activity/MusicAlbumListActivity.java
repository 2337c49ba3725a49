/*
 * Shows the files found in the "myMusicAlbum" folder under the storage root, switching between the
 * list and an empty-state image. Each row offers rename, delete and share, and a tap on the row
 * body opens MusicAlbumDetailActivity for a result. Every change, and a RESULT_OK return, ends by
 * rereading the folder through getMusicListData, so the list always reflects the directory
 * contents.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.ListBaseBinding;

import app.media.adapter.MusicListAdapter;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

import flc.ast.BaseAc;
import flc.ast.dialog.RenameDialog;

import java.io.File;
import java.util.List;

import util.StorageUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;

import ysm.tmscgg.kgwpg.R;

public class MusicAlbumListActivity extends BaseAc<ListBaseBinding> {

    private MusicListAdapter mMusicListAdapter;

    /**
     * On confirm, the file is deleted and the list reread; the success toast is shown without
     * checking the delete result.
     */
    private void deleteDialog(final String path) {
        MessageDialog.show(getString(R.string.prompt_text), getString(R.string.delete_sel_hint),
                getString(R.string.confirm_text)).setOkButtonClickListener(new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                FileUtils.delete(path);
                ToastUtils.showShort(R.string.delete_success_text1);
                getMusicListData();
                return false;
            }
        });
    }

    /**
     * If the folder does not exist, it returns without touching visibility. An empty folder hides
     * the list but leaves the adapter's previous items in place.
     */
    private void getMusicListData() {
        if (!FileUtils.isFileExists(StorageUtil.getRootDir() + "/myMusicAlbum")) {
            return;
        }
        List<File> listFiles = FileUtils.listFilesInDir(StorageUtil.getRootDir() + "/myMusicAlbum");
        if (!CollectionUtils.isEmpty(listFiles)) {
            mDataBinding.rvList.setVisibility(View.VISIBLE);
            mDataBinding.ivNotData.setVisibility(View.GONE);
            mMusicListAdapter.setList(listFiles);
        } else {
            mDataBinding.rvList.setVisibility(View.GONE);
            mDataBinding.ivNotData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps the original extension: renaming ".../a.mp4" with the input "trip" targets "trip.mp4"
     * in the same folder. A blank name, a missing file or an unchanged name skips the rename, but
     * the list is reread in every case.
     */
    private void renameDialog(final String path) {
        RenameDialog renameDialog = new RenameDialog(mContext);
        renameDialog.setListener(new RenameDialog.RenameListener() {
            @Override
            public void onRename(String fileName) {
                String toFileName = fileName + "." + FileUtils.getFileExtension(path);
                File file = FileUtils.getFileByPath(path);
                if (file != null && file.exists() && !StringUtils.isSpace(fileName) && !toFileName.equals(file.getName())) {
                    File desFile = new File(file.getParent() + File.separator + toFileName);
                    // An existing file with the target name is never overwritten; only a rename
                    // that took place is reported.
                    if (!desFile.exists() && file.renameTo(desFile)) {
                        ToastUtils.showShort(R.string.rename_success_text);
                    }
                }
                getMusicListData();
            }
        });
        renameDialog.show();
    }

    @Override
    public void initData() {
        getMusicListData();
    }

    @Override
    public void initView() {
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mMusicListAdapter = new MusicListAdapter();
        mDataBinding.rvList.setAdapter(mMusicListAdapter);
        mMusicListAdapter.setOnItemClickListener(this);
        mMusicListAdapter.setOnItemChildClickListener(this);
        // Registers the rename, delete and share icons so their taps reach the child-click
        // handling.
        mMusicListAdapter.addChildClickViewIds(R.id.ivRename, R.id.ivDelete, R.id.ivShare);
        mMusicListAdapter.setOnItemChildClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            getMusicListData();
        }
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_music_album_list;
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> baseRecyclerAdapter, View view, int position) {
        if (view.getId() == R.id.ivRename) {
            renameDialog(mMusicListAdapter.getItem(position).getPath());
        } else if (view.getId() == R.id.ivDelete) {
            deleteDialog(mMusicListAdapter.getItem(position).getPath());
        } else if (view.getId() == R.id.ivShare) {
            IntentUtil.shareFile(mContext, mMusicListAdapter.getItem(position).getPath());
        } else {
            MusicAlbumDetailActivity.sMusicAlbumPath = mMusicListAdapter.getItem(position).getPath();
            startActivityForResult(new Intent(mContext, MusicAlbumDetailActivity.class), 210);
        }
    }
}
