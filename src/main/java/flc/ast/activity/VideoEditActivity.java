/*
 * Plays the video at the static editVideoPath in a looping player and offers five editing tools
 * through a horizontal strip of icons, each tap swapping the matching fragment into one container.
 * Each tool fragment is created the first time its tab is opened and then kept, so later visits
 * reuse it after calling its onShow. The mode field decides what Apply and Back do: in a tool mode
 * they go to that tool's fragment, and in MODE_NONE Apply does nothing and Back closes the screen.
 * changeMainPath swaps the video being shown, and onDestroy removes two working folders and
 * releases the player.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.stark.imgedit.view.TextStickerView;

import flc.ast.BaseAc;
import flc.ast.fragment.video.BaseEditVideoFragment;
import flc.ast.fragment.video.VideoFilterFragment;
import flc.ast.fragment.video.VideoMusicFragment;
import flc.ast.fragment.video.VideoSpeedFragment;
import flc.ast.fragment.video.VideoTailorFragment;
import flc.ast.fragment.video.VideoTextFragment;

import java.util.ArrayList;
import java.util.Collection;

import app.binding.VideoEditBaseBinding;
import app.media.adapter.EditPhotoTabAdapter;

import com.blankj.utilcode.util.FileUtils;
import util.StorageUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import stark.common.basic.utils.FastClickUtil;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import ysm.tmscgg.kgwpg.R;

public class VideoEditActivity extends BaseAc<VideoEditBaseBinding> implements VideoAllCallBack {

    /**
     * Read by clickApply and onBackPressed to choose which fragment's apply or backToMain runs;
     * these methods never assign it, so it stays MODE_NONE unless set from outside.
     */
    public int mode = MODE_NONE;

    /**
     * Static path of the video being edited, so its value outlives any single instance. initView
     * plays it, getMainPath returns it and changeMainPath replaces it. It must be set before the
     * activity is created, and changeMainPath calls equals on it, so it must not be null by then.
     */
    public static String editVideoPath;

    public String mPlayVideo = "";

    /**
     * Public handles to the bound player and text sticker views; both are assigned in initView and
     * are null before it runs.
     */
    public StandardGSYVideoPlayer mVideoView;

    public TextStickerView mTextStickerView;

    private VideoTailorFragment mVideoTailorFragment;

    private VideoFilterFragment mVideoFilterFragment;

    private VideoMusicFragment mVideoMusicFragment;

    private VideoTextFragment mVideoTextFragment;

    private VideoSpeedFragment mVideoSpeedFragment;

    private EditPhotoTabAdapter mTabAdapter;

    private boolean mClickBig = true;

    /**
     * Mode codes run one ahead of tab positions: tab 0 (tailor) pairs with MODE_TAILOR 1 and tab 4
     * (speed) with MODE_SPEED 5, while 0 means no tool is active.
     */
    public static final int MODE_NONE = 0;

    public static final int MODE_TAILOR = 1;

    public static final int MODE_FILTER = 2;

    public static final int MODE_MUSIC = 3;

    public static final int MODE_TEXT = 4;

    public static final int MODE_SPEED = 5;

    @Override
    public int onCreate() {
        return R.layout.activity_video_edit;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mVideoView = mDataBinding.videoView;
        mTextStickerView = mDataBinding.txtStickerView;
        mDataBinding.videoView.setUp(editVideoPath, true, "");
        // The callback is registered before startPlayLogic so that a failure to open the file
        // reaches onPlayError.
        mDataBinding.videoView.setVideoAllCallBack(this);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.getBackButton().setVisibility(View.GONE);
        mDataBinding.videoView.getFullscreenButton().setVisibility(View.GONE);
        mDataBinding.videoView.setLooping(true);
        mDataBinding.videoView.startPlayLogic();
        mDataBinding.tvApply.setOnClickListener(this);
        mDataBinding.rvFunc.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mTabAdapter = new EditPhotoTabAdapter();
        mDataBinding.rvFunc.setAdapter(mTabAdapter);
        // Marks the first icon as selected, matching the tailor fragment that
        // showFragmentByFunc(0) opens just below; selectedRes holds a drawable id, the same kind
        // of value as the list items.
        mTabAdapter.selectedRes = R.drawable.ajianji;
        mTabAdapter.setList(getFuncData());
        showFragmentByFunc(0);
        mTabAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {

    }

    /**
     * Replaces whatever fragment is in flFragmentContainer with the given one; commit is queued,
     * so the new fragment is not yet attached when this returns.
     */
    private void showFragment(BaseEditVideoFragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.flFragmentContainer, fragment, null).commit();
    }

    @Override
    public void onClick(View v) {
        // Taps that follow the previous one too quickly are dropped before any handling.
        if (FastClickUtil.isFastClick()) return;
        int id = v.getId();
        // Back returns early so super.onClick never sees it, while Apply falls through to
        // super.onClick after dispatching.
        if (id == R.id.ivBack) {
            onBackPressed();
            return;
        } else if (id == R.id.tvApply) {
            clickApply();
        }
        super.onClick(v);
    }

    /**
     * Sends Apply to the current mode's fragment, so mode 3 calls applyMusicVideo, for example;
     * MODE_NONE and unknown values do nothing. The mode's fragment field must already be filled,
     * and it is filled only when that tool's tab is first opened.
     */
    private void clickApply() {
        switch (this.mode) {
            case MODE_TAILOR:
                mVideoTailorFragment.applyTailorVideo();
                break;
            case MODE_FILTER:
                mVideoFilterFragment.applyFilterVideo();
                break;
            case MODE_MUSIC:
                mVideoMusicFragment.applyMusicVideo();
                break;
            case MODE_NONE:
                break;
            case MODE_TEXT:
                mVideoTextFragment.applyTextVideo();
                break;
            case MODE_SPEED:
                mVideoSpeedFragment.applySpeedVideo();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        mTabAdapter.selectedRes = mTabAdapter.getItem(position);
        mTabAdapter.notifyDataSetChanged();
        showFragmentByFunc(position);
    }

    /**
     * The icon order fixes the tab positions, so it must match the cases in showFragmentByFunc and
     * the order of the video_edit string array.
     */
    private Collection<Integer> getFuncData() {
        ArrayList<Integer> icons = new ArrayList<>();
        icons.add(R.drawable.ajianji);
        icons.add(R.drawable.alvjing);
        icons.add(R.drawable.ayinyue);
        icons.add(R.drawable.awenzi);
        icons.add(R.drawable.abiansu);
        return icons;
    }

    /**
     * Takes the title from video_edit[position], so that array needs at least five entries; any
     * position past its end throws ArrayIndexOutOfBoundsException. A position that has a title but
     * no case changes only the title.
     */
    private void showFragmentByFunc(int position) {
        String[] toolNames = getResources().getStringArray(R.array.video_edit);
        mDataBinding.tvSel.setText(toolNames[position]);
        switch (position) {
            case 0:
                showTailorFragment();
                break;
            case 1:
                showFilterFragment();
                break;
            case 2:
                showMusicFragment();
                break;
            case 3:
                showTextFragment();
                break;
            case 4:
                showSpeedFragment();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the fragment on first use and keeps it, so later visits reuse the same instance;
     * onShow runs only on those revisits, before the replace. The four methods below follow the
     * same pattern.
     */
    private void showTailorFragment() {
        if (mVideoTailorFragment == null) {
            mVideoTailorFragment = VideoTailorFragment.newInstance();
        } else {
            mVideoTailorFragment.onShow();
        }
        showFragment(mVideoTailorFragment);
    }
    private void showFilterFragment() {
        if (mVideoFilterFragment == null) {
            mVideoFilterFragment = VideoFilterFragment.newInstance();
        } else {
            mVideoFilterFragment.onShow();
        }
        showFragment(mVideoFilterFragment);
    }

    private void showMusicFragment() {
        if (mVideoMusicFragment == null) {
            mVideoMusicFragment = VideoMusicFragment.newInstance();
        } else {
            mVideoMusicFragment.onShow();
        }
        showFragment(mVideoMusicFragment);
    }

    private void showTextFragment() {
        if (mVideoTextFragment == null) {
            mVideoTextFragment = VideoTextFragment.newInstance();
        } else {
            mVideoTextFragment.onShow();
        }
        showFragment(mVideoTextFragment);
    }

    private void showSpeedFragment() {
        if (mVideoSpeedFragment == null) {
            mVideoSpeedFragment = VideoSpeedFragment.newInstance();
        } else {
            mVideoSpeedFragment.onShow();
        }
        showFragment(mVideoSpeedFragment);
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
        // Every playback error shows a hint and goes through onBackPressed, which closes the
        // screen only in MODE_NONE or an unknown mode; in a tool mode it calls that fragment's
        // backToMain instead.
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
    public void onBackPressed() {
        // In a tool mode, Back calls that fragment's backToMain and the activity stays open; only
        // MODE_NONE or an unrecognised mode finishes it.
        switch (this.mode) {
            case MODE_TAILOR:
                mVideoTailorFragment.backToMain();
                break;
            case MODE_FILTER:
                mVideoFilterFragment.backToMain();
                break;
            case MODE_MUSIC:
                mVideoMusicFragment.backToMain();
                break;
            case MODE_NONE:
                super.onBackPressed();
                break;
            case MODE_TEXT:
                mVideoTextFragment.backToMain();
                break;
            case MODE_SPEED:
                mVideoSpeedFragment.backToMain();
                break;
            default:
                super.onBackPressed();
                break;
        }
    }

    /**
     * Returns the shared static path, not a per-instance value.
     */
    public String getMainPath() {
        return editVideoPath;
    }

    public void changeMainPath(String path, boolean isPlay) {
        // Null or empty paths are ignored, and passing the current path leaves playback untouched.
        // A new path is stored in the static field first, so getMainPath sees it, and is then
        // loaded and started from position 1 just as in initView.
        if (TextUtils.isEmpty(path)) return;
        if (!editVideoPath.equals(path)) {
            editVideoPath = path;
            mDataBinding.videoView.setUp(editVideoPath, true, "");
            mDataBinding.videoView.seekTo(1);
            mDataBinding.videoView.startPlayLogic();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clean up temporary video files
        FileUtils.delete(StorageUtil.getRootPath() + "/work/video");
        FileUtils.delete(StorageUtil.getRootPath() + "/appTmpVideo");
        mDataBinding.videoView.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        // initView already started playback, so a return only resumes the video where it was.
        mDataBinding.videoView.onVideoResume();
    }
}
