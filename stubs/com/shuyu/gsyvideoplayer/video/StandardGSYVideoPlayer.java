/* Stand-in for GSYVideoPlayer's standard player (the library is not served): a FrameLayout over
 * Android's own VideoView (MediaPlayer) with a back and a fullscreen button, the members the app
 * calls, and the VideoAllCallBack events it can tell. A tap on the picture pauses or resumes;
 * GSYVideoType.SCREEN_TYPE_FULL stretches the picture over the whole player. */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

/**
 * Plays the url kept by setUp through the inner VideoView once startPlayLogic runs, and passes the
 * VideoView's prepared, completion, error and tap events to the VideoAllCallBack. setUp here
 * ignores cacheWithPlay and title, so nothing is cached and no title is shown, unlike
 * GSYVideoPlayer, which uses both; setUp only stops the current playback and keeps the url.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    private final VideoView mVideoView;
    private final ImageView mBackButton;
    private final ImageView mFullscreenButton;
    private VideoAllCallBack mCallBack;
    private String mUrl;
    private boolean mLooping;
    private boolean mStarted;
    private int mVideoWidth;
    private int mVideoHeight;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mVideoView = new VideoView(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                if (GSYVideoType.getShowType() != GSYVideoType.SCREEN_TYPE_FULL) {
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                    return;
                }
                setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
            }
        };
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mBackButton = addButton(context, android.R.drawable.ic_menu_revert, Gravity.TOP | Gravity.START);
        mFullscreenButton = addButton(context, android.R.drawable.ic_menu_crop, Gravity.BOTTOM | Gravity.END);
        mVideoView.setOnPreparedListener(mp -> {
            mp.setLooping(mLooping);
            mVideoWidth = mp.getVideoWidth();
            mVideoHeight = mp.getVideoHeight();
            if (mCallBack != null) mCallBack.onPrepared(mUrl);
        });
        mVideoView.setOnCompletionListener(mp -> {
            if (mCallBack != null) mCallBack.onAutoComplete(mUrl);
        });
        mVideoView.setOnErrorListener((mp, what, extra) -> {
            if (mCallBack != null) mCallBack.onPlayError(mUrl, what, extra);
            return true;
        });
        mVideoView.setOnClickListener(v -> {
            if (mVideoView.isPlaying()) {
                onVideoPause();
                if (mCallBack != null) mCallBack.onClickStop(mUrl);
            } else {
                onVideoResume();
                if (mCallBack != null) mCallBack.onClickResume(mUrl);
            }
        });
    }

    private ImageView addButton(Context context, int icon, int gravity) {
        ImageView button = new ImageView(context);
        button.setImageResource(icon);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return button;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        release();
        mUrl = url;
        return url != null;
    }

    public void startPlayLogic() {
        if (mUrl == null) return;
        if (mCallBack != null) mCallBack.onStartPrepared(mUrl);
        mVideoView.setVideoPath(mUrl);
        mVideoView.start();
        mStarted = true;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void seekTo(long position) {
        mVideoView.seekTo((int) position);
    }

    public void onVideoPause() {
        mVideoView.pause();
    }

    public void onVideoResume() {
        if (mStarted) mVideoView.start();
    }

    public boolean isInPlayingState() {
        return mStarted && mVideoView.isPlaying();
    }

    public void release() {
        mVideoView.stopPlayback();
        mStarted = false;
    }

    public int getCurrentVideoWidth() {
        return mVideoWidth;
    }

    public int getCurrentVideoHeight() {
        return mVideoHeight;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mCallBack = callBack;
    }
}
