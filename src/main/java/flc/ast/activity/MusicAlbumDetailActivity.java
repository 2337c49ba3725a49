/*
 * The caller must set the static sMusicAlbumPath before starting this screen, because initView
 * reads it straight away for both the title and the player. The player is then paused, resumed and
 * released along with the activity through onPause, onResume and onDestroy.
 */
package flc.ast.activity;

import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialogx.dialogs.MessageDialog;

import app.binding.MusicAlbumDetailBinding;

import flc.ast.BaseAc;

import stark.common.basic.utils.FastClickUtil;

import ysm.tmscgg.kgwpg.R;

/**
 * Shows one saved music album, named by sMusicAlbumPath, and plays it on a loop. Deleting it
 * reports RESULT_OK, so that the caller reloads its albums.
 */
public class MusicAlbumDetailActivity extends BaseAc<MusicAlbumDetailBinding> {

    /** The caller sets this before starting the screen (for result 210). */
    public static String sMusicAlbumPath;

    @Override
    public int onCreate() {
        return R.layout.activity_music_album_detail;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivDelete.setOnClickListener(this);
        // FileUtils.getFileName returns the last part of the path, extension included.
        mDataBinding.tvTitle.setText(FileUtils.getFileName(sMusicAlbumPath));
        mDataBinding.videoPlayer.setUp(sMusicAlbumPath, true, "");
        mDataBinding.videoPlayer.setLooping(true);
        mDataBinding.videoPlayer.startPlayLogic();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        // A second tap inside the debounce window is dropped, so the confirm dialog cannot open
        // twice.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else if (v.getId() == R.id.ivDelete) {
            MessageDialog.show(getString(R.string.prompt_text), getString(R.string.delete_sel_hint),
                    getString(R.string.confirm_text)).setOkButtonClickListener((dialog, view) -> {
                // The file is deleted only after OK. Returning false from this listener lets
                // DialogX close the dialog as usual.
                FileUtils.delete(sMusicAlbumPath);
                ToastUtils.showShort(R.string.delete_success_text1);
                // The result has to be set before finish(), or the caller would not receive
                // RESULT_OK.
                setResult(RESULT_OK);
                finish();
                return false;
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops while the screen is hidden, and onResume picks it up again.
        mDataBinding.videoPlayer.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mDataBinding.videoPlayer.onVideoResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player's resources are freed once the screen is destroyed, and it is not used after
        // this.
        mDataBinding.videoPlayer.release();
    }
}
