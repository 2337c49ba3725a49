/*
 * Crop panel of the photo editor: showing it puts the editor in crop mode, locks scaling and lays
 * a crop frame over the image's on-screen rectangle at the chosen ratio. Picking a ratio label or
 * any relayout of the image view reframes through resetCropRect, which maps the bitmap bounds
 * through the image view's matrix. applyCropImage maps the frame back through that matrix's
 * inverse, cuts the bitmap and then always leaves crop mode.
 */
package flc.ast.fragment.img;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Arrays;

import app.binding.RatioBaseBinding;

import flc.ast.activity.EditPhotoActivity;

import matrix.MatrixHelper;

import ysm.tmscgg.kgwpg.R;

/**
 * 图像裁剪: a crop frame over the image, started at the chosen width:height ratio.
 */
public class ImgCropFragment extends BaseEditImgFragment<RatioBaseBinding> {

    /**
     * Index of the selected ratio label; it drives both the highlighted item and the ratio used
     * for the frame.
     */
    private int mRatioPos;
    private BaseQuickAdapter<String, BaseViewHolder> mRatioAdapter;

    public static ImgCropFragment newInstance() {
        return new ImgCropFragment();
    }

    /**
     * The largest rectangle of width/height ratio centred in imageRect; a ratio of 0 or less
     * gives the whole of imageRect.
     */
    public static RectF ratioCropRect(RectF imageRect, float ratio) {
        // The free label parses to 0, so the frame starts as the whole image.
        if (ratio <= 0) {
            return new RectF(imageRect);
        }
        float w = imageRect.width(), h = imageRect.height();
        // If the image is wider than the ratio, its full height is kept and the width shrinks;
        // otherwise the width is kept. Example: a 400x300 rect at ratio 1 gives 300x300, centred
        // at (200,150), so (50,0)-(350,300).
        if (w / h > ratio) {
            w = h * ratio;
        } else {
            h = w / ratio;
        }
        float cx = imageRect.centerX(), cy = imageRect.centerY();
        return new RectF(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
    }

    /** "w:h" gives w/h; any other label (the free one) gives 0. */
    private static float parseRatio(String label) {
        // Example: "16:9" splits into two parts and gives about 1.78; a label with no colon has
        // one part and gives 0.
        String[] parts = label.split(":");
        return parts.length == 2 ? Float.parseFloat(parts[0]) / Float.parseFloat(parts[1]) : 0;
    }

    /** Frames the image as it lies in the view now, at the chosen ratio. */
    private void resetCropRect() {
        Bitmap main = mImgEditActivity.getMainBit();
        // Nothing is framed until a bitmap is loaded and initView has made the adapter.
        if (main == null || mRatioAdapter == null) {
            return;
        }
        RectF imageRect = new RectF(0, 0, main.getWidth(), main.getHeight());
        // Turns bitmap pixels into view coordinates, so the frame is bounded by where the image is
        // actually drawn.
        mImgEditActivity.mImgView.getImageViewMatrix().mapRect(imageRect);
        float ratio = parseRatio(mRatioAdapter.getItem(mRatioPos));
        mImgEditActivity.mCropView.setCropRect(imageRect, ratioCropRect(imageRect, ratio), ratio);
    }

    /** Cuts the framed part out of the main bitmap, mapping the frame back through the image matrix. */
    public void applyCropImage() {
        Bitmap main = mImgEditActivity.getMainBit();
        RectF crop = mImgEditActivity.mCropView.getCropRect();
        if (main != null && !crop.isEmpty()) {
            float[] values = new float[9];
            // The crop frame is in view coordinates; the inverse of the image matrix takes it back
            // to bitmap pixels. Example: with scale 2 and translation 10, a frame from 10 to 210
            // maps to 0 to 100.
            mImgEditActivity.mImgView.getImageViewMatrix().getValues(values);
            Matrix inverse = new Matrix();
            inverse.setValues(new MatrixHelper(values).inverse().getValues());
            inverse.mapRect(crop);
            // Rounding and clamping to the bitmap keeps createBitmap inside its bounds; an empty
            // result leaves the image unchanged.
            int left = Math.max(0, Math.round(crop.left)), top = Math.max(0, Math.round(crop.top));
            int right = Math.min(main.getWidth(), Math.round(crop.right));
            int bottom = Math.min(main.getHeight(), Math.round(crop.bottom));
            if (right > left && bottom > top) {
                mImgEditActivity.changeMainBitmap(Bitmap.createBitmap(main, left, top, right - left, bottom - top), true);
            }
        }
        backToMain();
    }

    @Override
    public void backToMain() {
        // Scaling is enabled again here because onShow turned it off to keep the matrix fixed
        // while the frame lay over the image.
        mImgEditActivity.mode = EditPhotoActivity.MODE_NONE;
        mImgEditActivity.mCropView.setVisibility(View.GONE);
        mImgEditActivity.mImgView.setScaleEnabled(true);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_img_crop;
    }

    @Override
    public void initView() {
        mRatioAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_crop_ratio) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, String item) {
                holder.setText(R.id.tvRatio, item);
                // Re-run for every item by notifyDataSetChanged, so only the item at mRatioPos
                // stays selected.
                holder.itemView.setSelected(holder.getLayoutPosition() == mRatioPos);
            }
        };
        mDataBinding.rvRatio.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mDataBinding.rvRatio.setAdapter(mRatioAdapter);
        mRatioAdapter.setOnItemClickListener(this);
        // The image moves whenever its view is laid out again (a new bitmap too), so the frame
        // follows it.
        mImgEditActivity.mImgView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            if (mImgEditActivity.mode == EditPhotoActivity.MODE_CROP) {
                resetCropRect();
            }
        });
        onShow();
    }

    @Override
    public void initData() {
        // Once the labels are loaded, the frame is set again so it uses the label at mRatioPos.
        mRatioAdapter.setList(Arrays.asList(getResources().getStringArray(R.array.crop_ratio)));
        resetCropRect();
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        mRatioPos = position;
        // Redraws all items so the highlight moves to the new choice.
        mRatioAdapter.notifyDataSetChanged();
        resetCropRect();
    }

    @Override
    public void onShow() {
        mImgEditActivity.mode = EditPhotoActivity.MODE_CROP;
        // Shows the current main bitmap rather than any preview left on the view by another panel.
        mImgEditActivity.mImgView.setImageBitmap(mImgEditActivity.getMainBit());
        // With scaling off the image matrix stays as it is, so the frame and the later inverse
        // mapping refer to the same placement.
        mImgEditActivity.mImgView.setScaleEnabled(false);
        mImgEditActivity.mCropView.setVisibility(View.VISIBLE);
        resetCropRect();
    }
}
