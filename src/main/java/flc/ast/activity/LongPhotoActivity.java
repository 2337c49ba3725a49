package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.davemorrissey.labs.subscaleview.ImageSource;

import app.binding.ScaleBaseBinding;

import flc.ast.BaseAc;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

import ysm.tmscgg.kgwpg.R;

/**
 * Stitches the photos of sPicSplitList, top to bottom in their order, into one long image that
 * the user can zoom through, and saves it to the album as a JPEG.
 */
public class LongPhotoActivity extends BaseAc<ScaleBaseBinding> {

    /**
     * SelectPhotoActivity passes its own list here (two photos or more) before it starts this
     * screen.
     */
    public static List<String> sPicSplitList;

    private Bitmap mLongBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_long_photo;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvSave.setOnClickListener(this);
    }

    @Override
    public void initData() {
        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Each photo is decoded at about the screen width at most; stitch narrows them further.
                int screenWidth = DensityUtil.getWith(mContext);
                List<Bitmap> photos = new ArrayList<>();
                for (String path : sPicSplitList) {
                    Bitmap photo = ImageUtils.getBitmap(path, screenWidth, Integer.MAX_VALUE);
                    if (photo != null) photos.add(photo);
                }
                emitter.onNext(stitch(photos, screenWidth));
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                mLongBitmap = bitmap;
                mDataBinding.scaleImgView.setImage(ImageSource.bitmap(bitmap));
            }
        });
    }

    /**
     * All photos take the width of the narrowest one (at most maxWidth) and keep their aspect
     * ratio, so the long image is that wide and as tall as their scaled heights together.
     */
    static Bitmap stitch(List<Bitmap> photos, int maxWidth) {
        int width = maxWidth;
        for (Bitmap photo : photos) width = Math.min(width, photo.getWidth());
        int[] heights = new int[photos.size()];
        int height = 0;
        for (int i = 0; i < photos.size(); i++) {
            heights[i] = Math.max(1, Math.round(photos.get(i).getHeight() * (float) width / photos.get(i).getWidth()));
            height += heights[i];
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        int top = 0;
        for (int i = 0; i < photos.size(); i++) {
            canvas.drawBitmap(photos.get(i), null, new Rect(0, top, width, top + heights[i]), null);
            top += heights[i];
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvSave && mLongBitmap != null) {
            ImageUtils.save2Album(mLongBitmap, Bitmap.CompressFormat.JPEG);
            ToastUtils.showShort(R.string.save_success_hint);
            onBackPressed();
        }
    }
}
