package flc.ast.fragment.video;

import android.view.Gravity;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;
import com.blankj.utilcode.util.ToastUtils;

import track.ClipVideoListener;

import app.callback.ResultCallback;
import media.MediaManager;

import app.binding.TrackLayoutBinding;

import stark.common.basic.utils.MediaUtil;

import ysm.tmscgg.kgwpg.R;

/**
 * Cuts the main video to the range chosen on the track view; a successful cut becomes the new main
 * path.
 */
public class VideoTailorFragment extends BaseEditVideoFragment<TrackLayoutBinding> implements ClipVideoListener
{
    /**
     * Both stay 0 until a clip slider moves; 0 and 0 together mean no range has been chosen.
     */
    private long tailorStartTime;
    private long tailorEndTime;

    public void applyTailorVideo()
    {
        // With no slider change since the last reset there is nothing to cut, so only a hint is
        // shown.
        if (tailorEndTime == 0 && tailorStartTime == 0)
        {
            ToastUtils.showShort(R.string.video_tailor_tips);
            return;
        }

        if (mVideoEditActivity.mVideoView.isInPlayingState())
        {
            mVideoEditActivity.mVideoView.onVideoPause();
        }

        showDialog(getString(R.string.video_tailor_loading) + "0%");

        MediaManager.processor.cutVideo(mVideoEditActivity.getMainPath(), tailorStartTime, tailorEndTime, new ResultCallback()
        {
            @Override
            public void onSuccess(String msg)
            {
                ToastUtils.showShort(R.string.video_tailor_success);
                // Cleared so that a second apply without new slider input is stopped by the 0/0
                // check.
                tailorStartTime = 0;
                tailorEndTime = 0;
                dismissDialog();

                mVideoEditActivity.changeMainPath(msg, true);
                // Reload the track view with the cut file so its sliders span the new length, from
                // 0 to the full duration.
                mDataBinding.bottomTrackView.a(mVideoEditActivity.getMainPath(), MediaUtil.getDuration(mVideoEditActivity.getMainPath()), true, 0L, MediaUtil.getDuration(mVideoEditActivity.getMainPath()), 1.0f);
                backToMain();
            }

            @Override
            public void onFailure(String errMsg)
            {
                dismissDialog();
                ToastUtils utils = ToastUtils.make();
                utils.setGravity(Gravity.CENTER, 0, 0);
                utils.show(R.string.video_tailor_fail);
            }

            @Override
            public void onProgress(int progress)
            {
                showDialog(getString(R.string.video_tailor_loading) + progress + "%");
            }
        });
    }

    public static VideoTailorFragment newInstance()
    {
        return new VideoTailorFragment();
    }

    @Override
    public void backToMain()
    {
        mVideoEditActivity.mVideoView.setUp(mVideoEditActivity.getMainPath(), true, "");
        mVideoEditActivity.mVideoView.seekTo(1L);
        mVideoEditActivity.mVideoView.startPlayLogic();
        mVideoEditActivity.mode = 0;
    }

    @Override
    public void initData()
    {
        onShow();
    }

    @Override
    public void initView()
    {
        tailorStartTime = 0;
        tailorEndTime = 0;
        mDataBinding.bottomTrackView.setClipVideoMode(TrackModel.ClipVideoMode.OPERATION);
        mDataBinding.bottomTrackView.setMode(TrackModel.ClipMode.CLIP);
        // onShow repeats this load, so the track follows main-path changes made by other panels.
        mDataBinding.bottomTrackView.a(mVideoEditActivity.getMainPath(), MediaUtil.getDuration(mVideoEditActivity.getMainPath()), true, 0L, MediaUtil.getDuration(mVideoEditActivity.getMainPath()), 1.0f);
        mDataBinding.bottomTrackView.setClipVideoListener(this);
    }

    @Override
    public int onCreate()
    {
        return R.layout.fragment_video_tailor;
    }

    @Override
    public void onShow()
    {
        // Mode 1 while this panel is active; backToMain sets it back to 0.
        mVideoEditActivity.mode = 1;
        mDataBinding.bottomTrackView.setClipVideoMode(TrackModel.ClipVideoMode.OPERATION);
        mDataBinding.bottomTrackView.setMode(TrackModel.ClipMode.CLIP);
        mDataBinding.bottomTrackView.a(mVideoEditActivity.getMainPath(), MediaUtil.getDuration(mVideoEditActivity.getMainPath()), true, 0L, MediaUtil.getDuration(mVideoEditActivity.getMainPath()), 1.0f);
    }

    @Override
    public void clipLeftSliderChange(long leftTime, long rightTime, long duration, long leftMaxTime, long rightMinTime)
    {
        // Either clip slider stores rightTime as the cut start and duration as the cut end;
        // leftTime is not used.
        tailorStartTime = rightTime;
        tailorEndTime = duration;
    }

    @Override
    public void clipRightSliderChange(long leftTime, long rightTime, long duration, long leftMaxTime, long rightMinTime)
    {
        tailorStartTime = rightTime;
        tailorEndTime = duration;
    }

    /**
     * The track view runs in CLIP mode, and only the two clip-slider callbacks record a range;
     * crop and split changes are ignored.
     */
    @Override
    public void cropFirstLeftSliderChange(long leftTime, long rightTime, long duration, long leftMaxTime, long rightMinTime)
    {

    }

    @Override
    public void cropFirstRightSliderChange(long leftTime, long rightTime, long duration, long leftMaxTime, long rightMinTime)
    {

    }

    @Override
    public void cropSecondLeftSliderChange(long leftTime, long rightTime, long duration, long leftMaxTime, long rightMinTime)
    {

    }

    @Override
    public void cropSecondRightSliderChange(long leftTime, long rightTime, long duration, long leftMaxTime, long rightMinTime)
    {

    }

    @Override
    public void splitFirstSliderChange(long leftTime, long rightTime, long duration, long leftMaxTime, long rightMinTime)
    {

    }

    @Override
    public void splitSecondSliderChange(long leftTime, long rightTime, long duration, long leftMaxTime, long rightMinTime)
    {

    }
}
