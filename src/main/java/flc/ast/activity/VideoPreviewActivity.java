/*
 * Plays the video at the static sVideoPath full-screen in a looping player with its back and
 * fullscreen buttons hidden. Of the VideoAllCallBack events, only onPlayError is handled; it shows
 * a hint and leaves the screen. Playback follows the activity lifecycle: onPause pauses it,
 * onResume resumes it and onDestroy releases the player. Each of these skips the player while its
 * field is still null.
 */
package flc.ast.activity;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import flc.ast.BaseAc;

import app.binding.VideoPlayBaseBinding;

import stark.common.basic.utils.FastClickUtil;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import ysm.tmscgg.kgwpg.R;

public class VideoPreviewActivity extends BaseAc<VideoPlayBaseBinding> implements VideoAllCallBack {

    /**
     * Static path read once in initView, so it must be set before the activity is created.
     */
    public static String sVideoPath;

    /**
     * Assigned only in initView, which is why the lifecycle methods below check it for null.
     */
    private StandardGSYVideoPlayer mVideoPlayer;

    @Override
    public int onCreate() {
        return R.layout.activity_video_preview;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        // Taps on the cover image reach onClick, which acts only on ivBack itself and passes every
        // other id to super.onClick.
        mDataBinding.coverImage.setOnClickListener(this);
        mVideoPlayer = mDataBinding.player;
        mVideoPlayer.setUp(sVideoPath, true, "");
        // The callback is registered before startPlayLogic so that a failure to open the file
        // reaches onPlayError.
        mVideoPlayer.setVideoAllCallBack(this);
        mVideoPlayer.startPlayLogic();
        mVideoPlayer.setLooping(true);
        mVideoPlayer.getBackButton().setVisibility(View.GONE);
        mVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Taps that follow the previous one too quickly are dropped, so a double tap on back
        // triggers only one onBackPressed.
        if (FastClickUtil.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.ivBack) {
            onBackPressed();
            return;
        }
        super.onClick(v);
    }


    @Override
    public void onPrepared(String url, Object... objects) {

    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {

    }

    @Override
    public void onClickStartError(String url, Object... objects) {

    }

    @Override
    public void onClickStop(String url, Object... objects) {

    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickResume(String url, Object... objects) {

    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {

    }

    @Override
    public void onAutoComplete(String url, Object... objects) {

    }

    @Override
    public void onComplete(String url, Object... objects) {

    }

    @Override
    public void onPlayError(String url, Object... objects) {
        // Any playback error shows a short hint and then closes the preview through onBackPressed.
        ToastUtils.showShort(R.string.video_error_hint);
        onBackPressed();
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {

    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {

    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {

    }

    public void onEnterSmallWidget(String url, Object... objects) {

    }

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
    public void onClickBlank(String url, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {

    }

    @Override
    public void onStartPrepared(String url, Object... objects) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing the player here frees its resources when the screen goes away; the null check
        // covers an activity destroyed before initView ran.
        if (null != mVideoPlayer) {
            mVideoPlayer.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here and resuming in onResume keeps the video from playing while the screen is
        // hidden.
        if (null != mVideoPlayer) {
            mVideoPlayer.onVideoPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != mVideoPlayer) {
            mVideoPlayer.onVideoResume();
        }
    }
}
