/*
 * RxUtil runs doBackground first, which renders the sticker view to a PNG and stores its path in
 * imagePath. accept reads that shared field, so it depends on the save step having run. accept
 * then hands one draw over the activity's current main video to EpEditor, and ExportListener
 * receives the result.
 */
package flc.ast.fragment.video;

import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import android.graphics.Bitmap;

import io.reactivex.rxjava3.core.ObservableEmitter;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Saves the text sticker as a PNG in the background, then draws it over the current video.
 */
public class TextVideoTask implements RxUtil.Callback {
    public VideoTextFragment fragment;
    public String imagePath;

    public TextVideoTask(VideoTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        // The draw starts at 0,0 and spans the videoWidth by videoHeight captured in onShow, so
        // the PNG is scaled to cover the whole frame.
        EpDraw epDraw = new EpDraw(imagePath, 0, 0, fragment.videoWidth, fragment.videoHeight, false);
        epDraw.setRotate(0);
        // Each export writes to a newly generated mp4 path, which ExportListener deletes on
        // failure or installs as the main video on success.
        String outputPath = FileUtil.generateFilePath("/appTmpVideo", ".mp4");
        EpVideo epVideo = new EpVideo(fragment.mVideoEditActivity.getMainPath());
        epVideo.addDraw(epDraw);
        EpEditor.exec(epVideo, new EpEditor.OutputOption(outputPath), new ExportListener(this, outputPath));
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        Bitmap textStickerViewBmp = ImageUtils.view2Bitmap(fragment.mTextStickerView);
        imagePath = FileUtil.generateFilePath("/image", ".png");
        emitter.onNext(ImageUtils.save(textStickerViewBmp,
                FileUtils.getFileByPath(imagePath),
                Bitmap.CompressFormat.PNG, 100, false));
    }
}
