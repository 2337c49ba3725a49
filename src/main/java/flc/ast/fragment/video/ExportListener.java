/*
 * Receives the outcome of the video editor run that TextVideoTask starts, and reports it in the
 * text fragment. Progress updates the loading dialog. Failure deletes the output file and shows a
 * toast. Success makes the new file the activity's main video and goes back to the main view.
 * Failure and success post their work to the activity's UI thread.
 */
package flc.ast.fragment.video;

import VideoHandle.OnEditorListener;

import com.blankj.utilcode.util.ToastUtils;

import com.blankj.utilcode.util.FileUtils;

import ysm.tmscgg.kgwpg.R;

public class ExportListener implements OnEditorListener {
    public final TextVideoTask exportTask;
    public final String outputPath;

    public ExportListener(TextVideoTask exportTask, String outputPath) {
        this.exportTask = exportTask;
        this.outputPath = outputPath;
    }

    @Override
    public void onFailure() {
        exportTask.fragment.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showShort(R.string.video_text_fail);
                FileUtils.delete(outputPath);
                exportTask.fragment.dismissDialog();
            }
        });
    }

    @Override
    public void onProgress(float progress) {
        // The progress is multiplied by 100 and the int cast truncates it, so 0.375 shows 37%.
        exportTask.fragment.showDialog(exportTask.fragment.getString(R.string.video_text_loading) + (int) (progress * 100) + "%");
    }

    @Override
    public void onSuccess() {
        exportTask.fragment.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                exportTask.fragment.dismissDialog();
                ToastUtils.showShort(R.string.video_text_success);
                // This runs before backToMain because backToMain reloads the player from
                // getMainPath, so the player then plays the new file.
                exportTask.fragment.mVideoEditActivity.changeMainPath(outputPath, true);
                exportTask.fragment.backToMain();
            }
        });
    }
}
