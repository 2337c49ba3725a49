/*
 * Shows the music albums saved as files under the storage directory's myMusicAlbum folder, in a
 * horizontal list with a count line. The list is reloaded in initData, in onResume and on any
 * RESULT_OK activity result. The start button asks for storage permission, then opens photo
 * selection for a result. The count text opens the full album list when albums exist. Tapping an
 * album passes its path to the detail screen through a static field.
 */
package flc.ast.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.EventListBaseBinding;

import app.media.adapter.MusicAlbumAdapter;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.MusicAlbumDetailActivity;
import flc.ast.activity.MusicAlbumListActivity;
import flc.ast.activity.SelectPhotoActivity;

import java.io.File;
import java.util.List;

import util.StorageUtil;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.StkPermissionHelper;

import ysm.tmscgg.kgwpg.R;

public class MusicFragment extends BaseNoModelFragment<EventListBaseBinding> {

    private MusicAlbumAdapter mMusicAlbumAdapter;

    @Override
    public int onCreate() {
        return R.layout.fragment_music;
    }

    @Override
    public void initView() {
        // Registers the two event containers with the event statistics proxy for this activity.
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.rlEvent1);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.rlEvent5);
        mDataBinding.ivStart.setOnClickListener(this);

        mMusicAlbumAdapter = new MusicAlbumAdapter();
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mDataBinding.rvList.setAdapter(mMusicAlbumAdapter);

        // Item taps go to the fragment itself and arrive in onItemClickCallback.
        mMusicAlbumAdapter.setOnItemClickListener(this);
        mDataBinding.tvCount.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getMusicAlbumData();
    }

    @Override
    public int getPageType() {
        return 2;
    }

    /**
     * If the folder does not exist, nothing is changed, so the list, the empty placeholder and the
     * count keep their previous state. An existing but empty folder shows the placeholder and the
     * zero-album text.
     */
    private void getMusicAlbumData() {
        String albumDir = StorageUtil.getDir() + "/myMusicAlbum";
        if (FileUtils.isFileExists(albumDir)) {
            List<File> files = FileUtils.listFilesInDir(StorageUtil.getDir() + "/myMusicAlbum");
            if (!CollectionUtils.isEmpty(files)) {
                mDataBinding.rvList.setVisibility(View.VISIBLE);
                mDataBinding.ivNotData.setVisibility(View.GONE);
                mMusicAlbumAdapter.setList(files);
                // The count is built by concatenation. For example, three files give
                // create_left_text, then "3", then create_right_album_text.
                mDataBinding.tvCount.setText(getString(R.string.create_left_text) + files.size() + getString(R.string.create_right_album_text));
            } else {
                mDataBinding.rvList.setVisibility(View.GONE);
                mDataBinding.ivNotData.setVisibility(View.VISIBLE);
                mDataBinding.tvCount.setText(R.string.create_zero_album);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The fast-click guard runs before the id check, so it also throttles clicks passed on to
        // super.onClick.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.ivStart) {
            StkPermissionHelper.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .reqPermissionDesc(getContext().getString(R.string.req_hint9))
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            // The static entry type is set before the activity starts, so the
                            // selection screen can read the value 9 when it opens.
                            SelectPhotoActivity.sEnterType = 9;
                            startActivityForResult(new Intent(mContext, SelectPhotoActivity.class), 200);
                        }
                    }).request();
        } else if (id == R.id.tvCount) {
            // The check uses the adapter's data from the last load, not the folder itself.
            if (!CollectionUtils.isEmpty(mMusicAlbumAdapter.getData())) {
                startActivity(MusicAlbumListActivity.class);
            } else {
                ToastUtils.showShort(R.string.no_data_hint);
            }
        } else {
            super.onClick(v);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so a RESULT_OK from either 200 or 210 triggers a reload.
        if (resultCode == Activity.RESULT_OK) {
            getMusicAlbumData();
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The path goes through a static field rather than the Intent, so it has to be set before
        // the detail activity starts.
        MusicAlbumDetailActivity.sMusicAlbumPath = mMusicAlbumAdapter.getItem(position).getPath();
        startActivityForResult(new Intent(mContext, MusicAlbumDetailActivity.class), 210);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on resume refreshes the list even when the returning activity gave no
        // RESULT_OK.
        getMusicAlbumData();
    }
}
