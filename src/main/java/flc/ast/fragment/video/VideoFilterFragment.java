package flc.ast.fragment.video;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.bean.VideoFilterBean;

import java.util.ArrayList;
import java.util.List;

import media.MediaManager;
import adapter.VideoFilterAdapter;
import app.callback.ResultCallback;
import app.binding.RecycleBase;
import com.chad.library.adapter.base.BaseQuickAdapter;

import ysm.tmscgg.kgwpg.R;

/**
 * Previews one filter at a time on the main video; the main path only changes when
 * applyFilterVideo commits the rendered file.
 */
public class VideoFilterFragment extends BaseEditVideoFragment<RecycleBase>
{
    private VideoFilterAdapter mVideoFilterAdapter;
    private List<VideoFilterBean> mVideoFilterBeanList;
    private String mFilterPath;
    /**
     * Index of the highlighted item; reset to 0 by onShow.
     */
    private int tmpPos;

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int pos)
    {
        // Clear the old item before marking the new one so exactly one item stays highlighted.
        mVideoFilterAdapter.getItem(tmpPos).setSelected(false);
        mVideoFilterAdapter.getItem(pos).setSelected(true);
        tmpPos = pos;
        mVideoFilterAdapter.notifyDataSetChanged();

        // Item 0 has an empty filter string, so it replays the unfiltered main video without any
        // processing.
        if (pos == 0)
        {
            mFilterPath = "";
            mVideoEditActivity.mVideoView.setUp(mVideoEditActivity.getMainPath(), true, "");
            mVideoEditActivity.mVideoView.startPlayLogic();
            mVideoEditActivity.mVideoView.seekTo(1L);
            return;
        }

        // Pause before rendering so the old preview is not playing under the progress dialog.
        if (mVideoEditActivity.mVideoView.isInPlayingState())
        {
            mVideoEditActivity.mVideoView.onVideoPause();
        }

        showDialog(getString(R.string.video_filter_loading) + "0%");
        MediaManager.processor.applyFilter(mVideoEditActivity.getMainPath(), mVideoFilterAdapter.getItem(pos).getFilter(), new ResultCallback()
        {
            @Override
            public void onSuccess(String msg)
            {
                dismissDialog();

                mVideoEditActivity.mPlayVideo = msg;

                // msg is the path of the filtered output; applyFilterVideo later commits it.
                mFilterPath = msg;
                mVideoEditActivity.mVideoView.setUp(mFilterPath, true, "");
                mVideoEditActivity.mVideoView.seekTo(1L);
                mVideoEditActivity.mVideoView.startPlayLogic();
            }

            @Override
            public void onFailure(String errMsg)
            {
                dismissDialog();
                ToastUtils utils = ToastUtils.make();
                utils.setGravity(Gravity.CENTER, 0, 0);
                utils.show(R.string.video_filter_fail);
            }

            @Override
            public void onProgress(int progress)
            {
                showDialog(getString(R.string.video_filter_loading) + progress + "%");
            }
        });
    }

    /**
     * Position 0 must stay the empty filter, because onItemClickCallback treats index 0 as "no
     * filter".
     */
    private void getFilterData()
    {
        String[] stringArray = getResources().getStringArray(R.array.video_filter);
        mVideoFilterBeanList.add(new VideoFilterBean("", stringArray[0], R.drawable.f4));
        mVideoFilterBeanList.add(new VideoFilterBean("lutyuv='u=128:v=128'", stringArray[1], R.drawable.f1));
        mVideoFilterBeanList.add(new VideoFilterBean("lutyuv='y=2*val'", stringArray[3], R.drawable.f3));
        mVideoFilterBeanList.add(new VideoFilterBean("gblur=sigma=2:steps=1:planes=1:sigmaV=1", stringArray[4], R.drawable.f4));
        mVideoFilterBeanList.add(new VideoFilterBean("unsharp", stringArray[5], R.drawable.f5));
        mVideoFilterBeanList.add(new VideoFilterBean("lutyuv=y=gammaval(0.5)", stringArray[6], R.drawable.f6));
        mVideoFilterBeanList.add(new VideoFilterBean("lutyuv=y='bitand(val, 128+64+32)'", stringArray[7], R.drawable.f7));
        mVideoFilterAdapter.setList(mVideoFilterBeanList);
    }

    public static VideoFilterFragment newInstance()
    {
        return new VideoFilterFragment();
    }

    public void applyFilterVideo()
    {
        // Only a rendered path that differs from the main path is committed; an empty path means
        // no filter was rendered.
        if (!TextUtils.isEmpty(mFilterPath) && !mFilterPath.equals(mVideoEditActivity.getMainPath()))
        {
            mVideoEditActivity.changeMainPath(mFilterPath, true);
            ToastUtils.showShort(R.string.video_fliter_success);
        }

        backToMain();
    }

    @Override
    public void backToMain()
    {
        if (!TextUtils.isEmpty(mFilterPath) && !mFilterPath.equals(mVideoEditActivity.getMainPath()))
        {
            mFilterPath = "";
        }

        // Whether applied or not, playback returns to the current main path and mode goes back to
        // 0.
        mVideoEditActivity.mVideoView.setUp(mVideoEditActivity.getMainPath(), true, "");
        mVideoEditActivity.mVideoView.seekTo(1L);
        mVideoEditActivity.mVideoView.startPlayLogic();
        mVideoEditActivity.mode = 0;
    }

    @Override
    public void initView()
    {
        mVideoFilterBeanList = new ArrayList<>();
        tmpPos = 0;
        mFilterPath = "";

        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mVideoFilterAdapter = new VideoFilterAdapter();
        mDataBinding.rvList.setAdapter(mVideoFilterAdapter);
        mVideoFilterAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData()
    {
        getFilterData();
        onShow();
    }

    @Override
    public int onCreate()
    {
        return R.layout.fragment_video_filter;
    }

    @Override
    public void onShow()
    {
        // The null check lets onShow run before initView has created the adapter.
        if (mVideoFilterAdapter != null)
        {
            // Requires a non-empty list, since getItem(tmpPos) is read before resetting to 0.
            mVideoFilterAdapter.getItem(tmpPos).setSelected(false);
            tmpPos = 0;
            mVideoFilterAdapter.notifyDataSetChanged();
        }
        mFilterPath = "";
        mVideoEditActivity.mode = 2;
    }
}
