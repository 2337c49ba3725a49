/*
 * Adds one of nine bundled music tracks to the main video and previews the result. A click copies
 * the track's raw resource to a temporary file, then EpEditor.music mixes it with the main video
 * into a new file in /appTmpVideo, keeping or muting the video's own audio according to
 * mKeepVideoSound. Success and failure are handled on the UI thread through runOnUiThread, where
 * the temporary audio copy is deleted in both cases. applyMusicVideo commits the mixed file
 * through changeMainPath, and backToMain replays the main path and sets the mode to MODE_NONE. The
 * close button toggles mKeepVideoSound, which applies to the next track clicked.
 */
package flc.ast.fragment.video;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.media.adapter.MusicAdapter;

import bean.MusicBean;

import app.binding.MusicListBinding;

import com.blankj.utilcode.util.FileUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import stark.common.basic.utils.FileUtil;

import flc.ast.activity.VideoEditActivity;

import ysm.tmscgg.kgwpg.R;

public class VideoMusicFragment extends BaseEditVideoFragment<MusicListBinding>
{
    private MusicAdapter mMusicAdapter;
    private List<MusicBean> mMusicBeanList;
    private String mMusicPath;
    /**
     * Starts true, and is read at each click, so toggling it does not change a preview that is
     * already mixed.
     */
    private boolean mKeepVideoSound = true;
    /**
     * Index of the highlighted track; it must stay valid because the next click or onShow clears
     * it first.
     */
    private int selectedPos;
    private float videoVolume = 0;


    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int pos)
    {
        // Moves the highlight by clearing the previous bean and marking the clicked one before a
        // full list refresh.
        mMusicAdapter.getItem(selectedPos).selected = false;
        mMusicAdapter.getItem(pos).selected = true;
        selectedPos = pos;
        mMusicAdapter.notifyDataSetChanged();

        // Pauses the preview before mixing starts.
        if (mVideoEditActivity.mVideoView.isInPlayingState())
        {
            mVideoEditActivity.mVideoView.onVideoPause();
        }

        showDialog(getString(R.string.video_music_loading) + "0%");

        String inMusicPath = saveToSDCard(mMusicAdapter.getItem(pos).rawId);
        // The output path is stored before mixing begins, so mMusicPath names the new file while
        // the job is still running.
        mMusicPath = FileUtil.generateFilePath("/appTmpVideo", ".mp4");
        // Passed as the video's own audio volume: 1 keeps it when mKeepVideoSound is true, 0 mutes it;
        // the added track uses a fixed 1.5.
        videoVolume = mKeepVideoSound ? 1 : 0;
        EpEditor.music(mVideoEditActivity.getMainPath(), inMusicPath, mMusicPath, videoVolume, 1.5F, new OnEditorListener()
        {
            @Override
            public void onSuccess()
            {
                // The callback's UI work is posted with runOnUiThread because it touches the
                // dialog and the player.
                getActivity().runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        dismissDialog();

                        // The copied track is only mixing input, so it is removed once the output
                        // exists.
                        FileUtils.delete(inMusicPath);

                        // Previewed only; the mixed file becomes the main path when
                        // applyMusicVideo runs.
                        mVideoEditActivity.mPlayVideo = mMusicPath;

                        mVideoEditActivity.mVideoView.setUp(mMusicPath, true, "");
                        mVideoEditActivity.mVideoView.seekTo(1L);
                        mVideoEditActivity.mVideoView.startPlayLogic();
                    }
                });
            }

            @Override
            public void onFailure()
            {
                getActivity().runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        dismissDialog();
                        FileUtils.delete(inMusicPath);
                        ToastUtils.showShort(R.string.video_music_fail);
                    }
                });
            }

            @Override
            public void onProgress(float progress)
            {
                // The code treats progress as a 0-1 fraction: 0.374 becomes Math.round(37.4) = 37,
                // which is shown as "37%".
                showDialog(getString(R.string.video_music_loading) + Math.round(progress * 100) + "%");
            }
        });
    }

    @Override
    public void onShow()
    {
        if (mMusicAdapter != null)
        {
            // Resets the highlight to the first row whenever the panel is shown again.
            mMusicAdapter.getItem(selectedPos).selected = false;
            selectedPos = 0;
            mMusicAdapter.notifyDataSetChanged();
        }

        mMusicPath = "";
        mVideoEditActivity.mode = VideoEditActivity.MODE_MUSIC;
    }

    private void getMusicData()
    {
        // Each bean holds a raw track id and a cover drawable, and all start unselected; click
        // positions index straight into this order.
        mMusicBeanList.add(new MusicBean(R.raw.music1, R.drawable.ayy02, false));
        mMusicBeanList.add(new MusicBean(R.raw.music2, R.drawable.ayy03, false));
        mMusicBeanList.add(new MusicBean(R.raw.music3, R.drawable.ayy04, false));
        mMusicBeanList.add(new MusicBean(R.raw.music4, R.drawable.ayy02, false));
        mMusicBeanList.add(new MusicBean(R.raw.music5, R.drawable.ayy03, false));
        mMusicBeanList.add(new MusicBean(R.raw.music6, R.drawable.ayy04, false));
        mMusicBeanList.add(new MusicBean(R.raw.music7, R.drawable.ayy02, false));
        mMusicBeanList.add(new MusicBean(R.raw.music8, R.drawable.ayy03, false));
        mMusicBeanList.add(new MusicBean(R.raw.music9, R.drawable.ayy04, false));
        mMusicAdapter.setList(mMusicBeanList);
    }

    public static VideoMusicFragment newInstance()
    {
        return new VideoMusicFragment();
    }

    // Copies a raw resource into a temporary file; returns its path, or null on failure.
    private String saveToSDCard(int id)
    {
        String path = null;
        // The copy goes under /appTmpVideo with an .mp4 extension, alongside the mixed outputs.
        String outPath = FileUtil.generateFilePath("/appTmpVideo", ".mp4");
        try (InputStream inputStream = getResources().openRawResource(id);
             FileOutputStream fileOutputStream = new FileOutputStream(outPath))
        {
            // The resource is read in 10-byte chunks into memory and then written in one call; a
            // 25-byte track reads 10, 10 and 5 bytes before read returns -1.
            byte[] buffer = new byte[10];
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            int len;
            while ((len = inputStream.read(buffer)) != -1)
            {
                byteArrayOutputStream.write(buffer, 0, len);
            }

            fileOutputStream.write(byteArrayOutputStream.toByteArray());
            byteArrayOutputStream.close();
            inputStream.close();
            fileOutputStream.flush();
            fileOutputStream.close();
            // Reached only after the whole write succeeds, so an IOException at any step leaves
            // the result null.
            path = outPath;
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return path;
    }

    public void applyMusicVideo()
    {
        // Commits only a mixed file that is not already the main path; an empty path means no
        // track was chosen.
        if (!TextUtils.isEmpty(mMusicPath) && !mMusicPath.equals(mVideoEditActivity.getMainPath()))
        {
            mVideoEditActivity.changeMainPath(mMusicPath, true);
            ToastUtils.showShort(R.string.video_music_success);
        }

        backToMain();
    }

    @Override
    public void backToMain()
    {
        // Drops an uncommitted mix; after a commit mMusicPath equals the main path and is kept.
        if (!TextUtils.isEmpty(mMusicPath) && !mMusicPath.equals(mVideoEditActivity.getMainPath()))
        {
            mMusicPath = "";
        }

        mVideoEditActivity.mVideoView.setUp(mVideoEditActivity.getMainPath(), true, "");
        mVideoEditActivity.mVideoView.seekTo(1L);
        mVideoEditActivity.mVideoView.startPlayLogic();
        mVideoEditActivity.mode = VideoEditActivity.MODE_NONE;
    }

    @Override
    public void initData()
    {
        getMusicData();
        onShow();
    }

    @Override
    public void initView()
    {
        mMusicBeanList = new ArrayList<>();
        mMusicPath = "";
        selectedPos = 0;

        mDataBinding.musicList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mMusicAdapter = new MusicAdapter();
        mDataBinding.musicList.setAdapter(mMusicAdapter);
        mMusicAdapter.setOnItemClickListener(this);

        // Clicks on the close layout reach onClick below, which is the only click this fragment
        // handles.
        mDataBinding.closeLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        // The close button turns the video's own sound off for the next track, or back on.
        mKeepVideoSound = !mKeepVideoSound;
        // The selected state shows that the video's own sound will be muted.
        mDataBinding.closeLayout.setSelected(!mKeepVideoSound);
    }

    @Override
    public int onCreate()
    {
        return R.layout.fragment_video_music;
    }
}
