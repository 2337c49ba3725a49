/*
 * Shows one photo or video from the static sPhotoPath with its last-modified date and time, and
 * offers edit, add to album, favourite, share and delete. initData chooses an image view or a
 * looping video player by MIME type. It then calls hasCollectToAlbum, which reads the stored
 * AlbumCollect list to set isColl and the favourite icon. collectAlbum writes the change to that
 * list right away and flips isColl after a short dialog. Delete only returns RESULT_OK to the
 * caller and closes the screen; this screen does not touch the file.
 */
package flc.ast.activity;

import android.os.Handler;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import flc.ast.BaseAc;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import app.binding.ActivityPhotoDetailBinding;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.MimeUtils;
import stark.common.basic.utils.SPUtil;

import ysm.tmscgg.kgwpg.R;

import bean.AlbumCollect;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class PhotoDetailActivity extends BaseAc<ActivityPhotoDetailBinding> implements VideoAllCallBack {

    public static String sPhotoPath;
    /**
     * A one-item list holding sPhotoPath, handed to AddAlbumActivity by reference.
     */
    private List<String> mListAdd = new ArrayList<>();
    private StandardGSYVideoPlayer mVideoPlayer;
    /**
     * True when sPhotoPath is in any stored album. It sets the icon and decides whether
     * collectAlbum adds or removes the path.
     */
    private boolean isColl = false;

    @Override
    public int onCreate() {
        return R.layout.activity_photo_detail;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivEdit.setOnClickListener(this);
        mDataBinding.ivAddAlbum.setOnClickListener(this);
        mDataBinding.ivCollect.setOnClickListener(this);
        mDataBinding.ivShare.setOnClickListener(this);
        mDataBinding.ivDelete.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mListAdd.add(sPhotoPath);
        // The date and time both come from the file's last-modified time. For example, a file
        // changed at 14:05 shows "14:05" on the time line.
        mDataBinding.tvDate.setText(TimeUtils.millis2String(FileUtils.getFileLastModified(sPhotoPath), "yyyy年MM月"));
        mDataBinding.tvTime.setText(TimeUtils.millis2String(FileUtils.getFileLastModified(sPhotoPath), "HH:mm"));

        // Anything not recognised as an image is treated as a video. For an image, mVideoPlayer
        // stays null and the lifecycle methods skip it.
        if (MimeUtils.isImgMimeType(sPhotoPath)) {
            Glide.with(this).load(sPhotoPath).into(mDataBinding.imageView);
            mDataBinding.imageView.setVisibility(View.VISIBLE);
            mDataBinding.videoPlayer.setVisibility(View.GONE);
        } else {
            mVideoPlayer = mDataBinding.videoPlayer;
            mVideoPlayer.setUp(sPhotoPath, true, "");
            mVideoPlayer.setVideoAllCallBack(this);
            mVideoPlayer.getBackButton().setVisibility(View.GONE);
            mVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
            mVideoPlayer.startPlayLogic();
            mVideoPlayer.setLooping(true);
            mDataBinding.imageView.setVisibility(View.GONE);
            mDataBinding.videoPlayer.setVisibility(View.VISIBLE);
        }
        // Runs after the view is chosen, so the favourite icon matches the stored state when the
        // screen opens.
        hasCollectToAlbum();
    }

    @Override
    public void onClick(View v) {
        if (!FastClickUtil.isFastClick()) {
            switch (v.getId()) {
                case R.id.ivBack:
                    onBackPressed();
                    break;
                case R.id.ivEdit:
                    if (MimeUtils.isImgMimeType(sPhotoPath)) {
                        // Images pass their path to EditPhotoActivity as an argument. Videos pass
                        // it through a static field on VideoEditActivity.
                        EditPhotoActivity.start(mContext, sPhotoPath);
                    } else {
                        VideoEditActivity.editVideoPath = sPhotoPath;
                        startActivity(VideoEditActivity.class);
                    }
                    break;
                case R.id.ivDelete:
                    // Nothing is deleted here. The caller gets RESULT_OK and decides what to do.
                    setResult(RESULT_OK);
                    onBackPressed();
                    break;
                case R.id.ivAddAlbum:
                    AddAlbumActivity.sListPath = mListAdd;
                    startActivity(AddAlbumActivity.class);
                    break;
                case R.id.ivCollect:
                    collectAlbum();
                    break;
                case R.id.ivShare:
                    IntentUtil.shareFile(mContext, sPhotoPath);
                    break;
                default:
                    super.onClick(v);
                    break;
            }
        }
    }

    /**
     * Favourites live in the first AlbumCollect of the list stored through SPUtil. If no list is
     * stored, a new one is created with one album titled with the current time and holding this
     * path. If the first album's paths are empty, the path is added whatever isColl says.
     */
    private void collectAlbum() {
        ArrayList<String> list = new ArrayList<>();
        list.add(sPhotoPath);
        // The list is read again on every tap, so changes made on other screens are included.
        List<AlbumCollect> albumInfoList = SPUtil.getObject(mContext, new TypeToken<List<AlbumCollect>>() {}.getType());
        if (albumInfoList != null && albumInfoList.size() > 0) {
            if (albumInfoList.get(0).paths.size() > 0) {
                if (isColl) {
                    //取消收藏
                    albumInfoList.get(0).paths.removeAll(list);
                } else {
                    albumInfoList.get(0).paths.addAll(list);
                }
            } else {
                albumInfoList.get(0).paths = list;
            }
            // Passing through a LinkedHashSet drops duplicate paths but keeps their first-seen
            // order; for example [a, b, a] becomes [a, b].
            LinkedHashSet<String> paths = new LinkedHashSet<>(albumInfoList.get(0).paths);
            albumInfoList.get(0).paths = new ArrayList<>(paths);
            SPUtil.putObject(mContext, albumInfoList, new TypeToken<List<AlbumCollect>>() {}.getType());
        } else {
            albumInfoList = new ArrayList<>();
            albumInfoList.add(new AlbumCollect(TimeUtils.getNowString(), list));
            SPUtil.putObject(mContext, albumInfoList, new TypeToken<List<AlbumCollect>>() {}.getType());
        }
        // The dialog text reflects the state before the toggle, because isColl flips only inside
        // the delayed runnable.
        showDialog(getString(isColl ? R.string.cancel_coll_ing : R.string.coll_ing));
        // After 500 ms the dialog closes and isColl and the icon flip. Storage was already written
        // above, so a second tap inside that window still sees the old isColl.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
                isColl = !isColl;
                mDataBinding.ivCollect.setImageResource(isColl ? R.drawable.ayishoucang : R.drawable.aweishoucang);
            }
        }, 500);
    }


    /**
     * Searches every stored album, not only the first one that collectAlbum writes. A match in any
     * album counts as collected.
     */
    private void hasCollectToAlbum() {
        // The state is reset first, so the icon shows not-collected unless a match is found.
        isColl = false;
        mDataBinding.ivCollect.setImageResource(R.drawable.aweishoucang);
        List<AlbumCollect> albumInfoList = SPUtil.getObject(mContext, new TypeToken<List<AlbumCollect>>() {}.getType());
        if (albumInfoList != null && albumInfoList.size() > 0) {
            for (AlbumCollect albumInfo : albumInfoList) {
                if (albumInfo.paths != null && albumInfo.paths.size() > 0) {
                    for (String path : albumInfo.paths) {
                        if (sPhotoPath.equals(path)) {
                            isColl = true;
                            mDataBinding.ivCollect.setImageResource(R.drawable.ayishoucang);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player is null for images, so only a video screen pauses, resumes and releases it.
        if (mVideoPlayer != null) {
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
            mVideoPlayer.release();
        }
    }

    @Override
    public void onPlayError(String url, Object... objects) {
        // A playback error shows a hint and closes the screen instead of leaving an empty player.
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
