package processor;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.FileUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;
import app.callback.ResultCallback;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;

/**
 * Trims, filters and re-times videos through the editor's ffmpeg. Each edit writes a new file
 * under /appTmpVideo (VideoEditActivity deletes that folder) and reports on the UI thread.
 */
public class VideoProcessorImpl {
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /** Keeps start..end (ms) of the video. */
    public void cutVideo(String in, long start, long end, ResultCallback callback) {
        run(in, Arrays.asList("-ss", seconds(start), "-i", in, "-t", seconds(end - start)), end - start, callback);
    }

    /** Runs the picture through an ffmpeg filter graph; the sound is kept. */
    public void applyFilter(String in, String filter, ResultCallback callback) {
        run(in, Arrays.asList("-i", in, "-vf", filter, "-c:a", "copy"), 0, callback);
    }

    /** Plays picture and sound speed times as fast; type 1, the one the app passes, changes both. */
    public void changeSpeed(String in, float speed, int type, ResultCallback callback) {
        StringBuilder tempo = new StringBuilder();
        float rest = speed;
        // ffmpeg's atempo takes 0.5 at least per stage, so slower speeds are chained.
        for (; rest < 0.5f; rest *= 2) tempo.append("atempo=0.5,");
        tempo.append("atempo=").append(rest);
        run(in, Arrays.asList("-i", in, "-vf", "setpts=PTS/" + speed, "-af", tempo.toString()),
                (long) (MediaUtil.getDuration(in) / speed), callback);
    }

    private static String seconds(long ms) {
        return String.format(Locale.US, "%.3f", ms / 1000.0);
    }

    private void run(String in, List<String> args, long outMs, ResultCallback callback) {
        String out = FileUtil.generateFilePath("/appTmpVideo", ".mp4");
        List<String> command = new ArrayList<>(args);
        command.add(out);
        EpEditor.execCmd(command, outMs, new OnEditorListener() {
            @Override
            public void onSuccess() {
                mHandler.post(() -> callback.onSuccess(out));
            }

            @Override
            public void onFailure() {
                FileUtils.delete(out);
                mHandler.post(() -> callback.onFailure("ffmpeg could not edit " + in));
            }

            @Override
            public void onProgress(float progress) {
                mHandler.post(() -> callback.onProgress((int) (progress * 100)));
            }
        });
    }
}
