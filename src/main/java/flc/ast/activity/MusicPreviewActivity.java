/*
 * Plays the file at the static sVideoPath in a looping player, and lets the user share it or save
 * a copy under a name they type into a myMusicAlbum folder. The caller must set sVideoPath before
 * this screen starts. initView hands the path to the player, and initData fills the name box and
 * takes a snapshot of the files already in the folder. ivSave has no case in onClick and is passed
 * to super.onClick; the save itself runs in onClickCallback, which checks the snapshot for a name
 * clash before copying. The player is paused, resumed and released with the activity, and a
 * playback error closes the screen.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import flc.ast.BaseAc;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.binding.ShareBaseBinding;

import util.StorageUtil;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;

import ysm.tmscgg.kgwpg.R;

public class MusicPreviewActivity extends BaseAc<ShareBaseBinding> implements VideoAllCallBack {

    /**
     * Path of the file to play, name, save and share. It is static, so it must be assigned before
     * the activity starts, and it keeps its value after the screen closes.
     */
    public static String sVideoPath;
    private StandardGSYVideoPlayer mVideoPlayer;
    /**
     * The files found in myMusicAlbum when initData ran, used only to reject a name that is
     * already taken. Files saved later are not added, but the screen closes after each save.
     */
    private List<File> mMusicAlbumList;

    @Override
    public int onCreate() {
        return R.layout.activity_music_preview;
    }

    @Override
    public void initView() {
        mDataBinding.ivSave.setOnClickListener(this);
        mDataBinding.tvShare.setOnClickListener(this);
        mVideoPlayer = mDataBinding.videoPlayer;
        mDataBinding.videoPlayer.getBackButton().setVisibility(View.GONE);
        mDataBinding.videoPlayer.getFullscreenButton().setVisibility(View.GONE);
        // The show type is kept statically, so it stays set after this screen closes. It is set
        // before the source is handed to the player.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL);
        // The second argument asks the player to cache the file while it plays. The empty title is
        // not shown to the user.
        mDataBinding.videoPlayer.setUp(sVideoPath, true, "");
        mDataBinding.videoPlayer.setVideoAllCallBack(this);
        mDataBinding.videoPlayer.startPlayLogic();
        // Looping is turned on just after play starts, so the track restarts when it ends instead
        // of stopping.
        mDataBinding.videoPlayer.setLooping(true);

        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvShare.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mMusicAlbumList = new ArrayList<>();
        // Pre-fills the box with the full file name, extension included, for example "song.mp3".
        // The extension is replaced when the file is saved.
        mDataBinding.etName.setText(FileUtils.getFileName(sVideoPath));
        // If the folder is missing, the list stays empty and any name passes the clash check.
        if (FileUtils.isFileExists(StorageUtil.getDataRootPath() + "/myMusicAlbum")) {
            List<File> fileList = FileUtils.listFilesInDir(StorageUtil.getDataRootPath() + "/myMusicAlbum");
            mMusicAlbumList.addAll(fileList);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks that FastClickUtil reports as too quick are dropped, including those that would
        // go on to super.onClick.
        if (!FastClickUtil.isFastClick()) {
            switch (v.getId()) {
                case R.id.ivBack:
                    onBackPressed();
                    break;
                case R.id.tvShare:
                    IntentUtil.shareFile(mContext, sVideoPath);
                    break;
                default:
                    super.onClick(v);
                    break;
            }
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivSave:
                // A blank name shows the empty-name hint and saves nothing.
                if (!TextUtils.isEmpty(mDataBinding.etName.getText().toString())) {
                    boolean nameTaken = false;
                    String fileName;
                    // If the typed name contains a dot, everything from the first dot on is cut.
                    // Then "." plus FileUtils.getFileExtension(sVideoPath) is appended: if that
                    // returns "mp4", both "song.mp3" and "song" become "song.mp4".
                    if (mDataBinding.etName.getText().toString().contains(".")) {
                        fileName = mDataBinding.etName.getText().toString().substring(0, mDataBinding.etName.getText().toString().indexOf(".")) + "." + FileUtils.getFileExtension(sVideoPath);
                    } else {
                        fileName = mDataBinding.etName.getText().toString() + "." + FileUtils.getFileExtension(sVideoPath);
                    }
                    // An exact, case-sensitive match against the snapshot names, so "Song.mp4" and
                    // "song.mp4" count as different files.
                    for (File musicAlbum : mMusicAlbumList) {
                        if (musicAlbum.getName().equals(fileName)) {
                            nameTaken = true;
                            break;
                        }
                    }
                    if (!nameTaken) {
                        // The copy goes under the save root, the same folder as the data root
                        // listed in initData (StorageUtil has one root). The screen closes after
                        // the success toast.
                        FileUtils.copy(sVideoPath, StorageUtil.getSaveRootPath() + "/myMusicAlbum/" + fileName);
                        ToastUtils.showShort(R.string.save_success_hint);
                        onBackPressed();
                    } else {
                        // A clash only shows a hint. The screen stays open so the user can type
                        // another name.
                        ToastUtils.showShort(R.string.name_exist_hint);
                    }
                } else {
                    ToastUtils.showShort(R.string.no_name_empty_hint);
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoPlayer != null) {
            // mVideoPlayer is assigned in initView, so this check guards any lifecycle call that
            // arrives before that.
            mVideoPlayer.onVideoPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mVideoPlayer != null) {
            mVideoPlayer.onVideoResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVideoPlayer != null) {
            // Releasing the player here stops playback and frees it once the screen is gone.
            mVideoPlayer.release();
        }
    }

    @Override
    public void onPlayError(String url, Object... objects) {
        // Any playback error shows a hint and closes the screen rather than leaving a player with
        // nothing to play.
        ToastUtils.showShort(R.string.video_error_hint);
        onBackPressed();
    }

    /**
     * The other VideoAllCallBack methods are left empty. Only onPlayError is acted on.
     */
    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {

    }

    @Override
    public void onClickResume(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {

    }

    @Override
    public void onPrepared(String url, Object... objects) {

    }

    @Override
    public void onAutoComplete(String url, Object... objects) {

    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {

    }

    public void onEnterSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {

    }

    @Override
    public void onStartPrepared(String url, Object... objects) {

    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickStartError(String url, Object... objects) {

    }

    @Override
    public void onClickStop(String url, Object... objects) {

    }

    @Override
    public void onComplete(String url, Object... objects) {

    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {

    }

    @Override
    public void onClickBlank(String url, Object... objects) {

    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {

    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {

    }

}
