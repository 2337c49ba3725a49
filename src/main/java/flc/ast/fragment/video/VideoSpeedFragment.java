package flc.ast.fragment.video;

import android.view.Gravity;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.view.BubbleSeekBar;

import app.callback.ResultCallback;
import media.MediaManager;

import app.binding.SeekBarBinding;

import stark.common.basic.utils.ProgressConvertUtil;

import ysm.tmscgg.kgwpg.R;

/**
 * Re-encodes the main video at the chosen speed; unlike the filter and music panels, a successful
 * run is committed at once.
 */
public class VideoSpeedFragment extends BaseEditVideoFragment<SeekBarBinding>
{
    private static final int MAX_PROGRESS = 100;
    /**
     * Stays 1.0 until the user drags, because only touch-driven changes update it.
     */
    private float mCurSpeed = 1.0f;


    public void applySpeedVideo()
    {
        // Pause before processing so playback does not run under the progress dialog.
        if (mVideoEditActivity.mVideoView.isInPlayingState())
        {
            mVideoEditActivity.mVideoView.onVideoPause();
        }

        showDialog(getString(R.string.video_speed_loading) + "0%");

        MediaManager.processor.changeSpeed(mVideoEditActivity.getMainPath(), mCurSpeed, 1, new ResultCallback()
        {
            @Override
            public void onSuccess(String msg)
            {
                dismissDialog();
                ToastUtils.showShort(R.string.video_speed_success);
                // The new file becomes the main path before backToMain reloads the player from it.
                mVideoEditActivity.changeMainPath(msg, true);
                backToMain();
            }

            @Override
            public void onFailure(String errMsg)
            {
                // On failure the panel stays open and the main path is unchanged.
                dismissDialog();
                ToastUtils utils = ToastUtils.make();
                utils.setGravity(Gravity.CENTER, 0, 0);
                utils.show(R.string.video_speed_fail);
            }

            @Override
            public void onProgress(int progress)
            {
                showDialog(getString(R.string.video_speed_loading) + progress + "%");
            }
        });
    }

    public static VideoSpeedFragment newInstance()
    {
        return new VideoSpeedFragment();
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
        // Set programmatically, so the touch check below leaves mCurSpeed at 1.0 for this starting
        // position.
        mDataBinding.seekBar.setProgress(21.0F);
        mDataBinding.seekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener()
        {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUserTouch)
            {
                if (fromUserTouch)
                {
                    // Maps the seek bar progress onto a 0.25x - 4.0x speed range.
                    mCurSpeed = ProgressConvertUtil.progress2value(progress, 0.25F, 4.0F, MAX_PROGRESS);
                    mDataBinding.seekBar.speed = mCurSpeed;
                }
            }
        });
    }

    @Override
    public int onCreate()
    {
        return R.layout.fragment_video_speed;
    }

    @Override
    public void onShow()
    {
        mVideoEditActivity.mode = 5;
    }
}
