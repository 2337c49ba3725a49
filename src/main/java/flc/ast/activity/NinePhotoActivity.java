/*
 * Shows the image at the static sGridPath under a crop frame, then cuts the framed area into a 3×3
 * grid and saves the nine tiles to the album. initView loads a downscaled bitmap off the main
 * thread. Once the image view has laid it out, initView passes the view's matrix and image size to
 * the crop view. saveNine maps the crop rectangle from screen coordinates back to image
 * coordinates and cuts that area from the bitmap read from the file. It then splits the result
 * with splitBitmap, saves each tile, and closes the screen.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import matrix.MatrixHelper;

import flc.ast.BaseAc;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import app.binding.CropImageBase;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

import ysm.tmscgg.kgwpg.R;

import bean.PictureSplit;

public class NinePhotoActivity extends BaseAc<CropImageBase> {

    public static String sGridPath;
    /**
     * Holds the tiles from the last save. It is replaced on each save and read only in saveNine's
     * loop.
     */
    private List<PictureSplit> pictureSplitList = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_nine_photo;
    }

    @Override
    public void initView() {
        //获取宫格图片
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // The load size is half the screen in each direction. For example, a 1080×2340
                // screen requests a 540×1170 bitmap from Glide.
                int w = DensityUtil.getWith(mContext) / 2;
                int h = DensityUtil.getHeight(mContext) / 2;
                try {
                    Bitmap bitmap = Glide.with(mContext).asBitmap().load(ImageUtils.getBitmap(sGridPath)).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).submit(w, h).get();
                    emitter.onNext(bitmap);
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                    // Nothing is emitted, so a photo that cannot be loaded closes the screen.
                    ToastUtils.showShort(R.string.pic_read_failure);
                    runOnUiThread(() -> onBackPressed());
                }
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    mDataBinding.ivNineImage.setImageBitmap(bitmap);
                    mDataBinding.ivNineImage.setDisplayType(com.stark.imgedit.view.imagezoom.ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                    mDataBinding.ivNineImage.setScaleEnabled(false);
                    // post waits until the view has been laid out, so its matrix and image size
                    // are ready when the crop view is set up.
                    mDataBinding.ivNineImage.post(() -> mDataBinding.cropImgView.init(mDataBinding.ivNineImage.getViewMatrix(), mDataBinding.ivNineImage.getImageWidth(), mDataBinding.ivNineImage.getImageHeight(), VerticalDirection.INSTANCE));
                }
            }
        });

        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvSave.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        if (!FastClickUtil.isFastClick()) {
            switch (v.getId()) {
                case R.id.ivBack:
                    onBackPressed();
                    break;
                default:
                    super.onClick(v);
                    break;
            }
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvSave:
                saveNine();
                break;
        }
    }

    private void saveNine() {
        showDialog(getString(R.string.clips_wait_hint));
        //保存方块图
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                //获取截图区域，并获取对应的图片
                RectF cropRect = mDataBinding.cropImgView.getCropRect();
                Matrix imageViewMatrix = mDataBinding.ivNineImage.getImageViewMatrix();
                float[] matrixValues = new float[9];
                imageViewMatrix.getValues(matrixValues);
                MatrixHelper matrixHelper = new MatrixHelper(matrixValues);
                // Inverting the view matrix turns screen coordinates into image coordinates. If
                // the image is drawn at half size, a crop 300 pixels wide on screen maps to 600
                // pixels.
                matrixHelper = matrixHelper.inverse();
                matrixValues = matrixHelper.getValues();
                Matrix matrix = new Matrix();
                matrix.setValues(matrixValues);
                matrix.mapRect(cropRect);
                // The crop edges are cast down to whole pixels.
                Bitmap cropBmp = Bitmap.createBitmap(ImageUtils.getBitmap(sGridPath), (int) cropRect.left, (int) cropRect.top, (int) cropRect.width(), (int) cropRect.height());
                emitter.onNext(cropBmp);
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    //将图片分成9份
                    pictureSplitList = splitBitmap(bitmap);
                    for (PictureSplit pictureSplit : pictureSplitList) {
                        // Each tile is saved as its own PNG in index order, so the album gets nine
                        // new entries.
                        ImageUtils.save2Album(pictureSplit.bitmap, Bitmap.CompressFormat.PNG);
                    }
                    dismissDialog();
                    ToastUtils.showShort(R.string.nine_clips_success_hint);
                    onBackPressed();
                }
            }
        });
    }

    private List<PictureSplit> splitBitmap(Bitmap bmp) {
        List<PictureSplit> list = new ArrayList<>(9);
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        // Integer division drops the remainder. For example, a 1000×1000 crop gives 333×333 tiles,
        // and the last pixel column and row are not used.
        int tileWidth = width / 3;
        int tileHeight = height / 3;
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                PictureSplit tile = new PictureSplit();
                // index counts row by row, with i as the row and j as the column. So the top-right
                // tile is 2 and the bottom-left tile is 6.
                tile.index = i * 3 + j;
                tile.bitmap = Bitmap.createBitmap(bmp, j * tileWidth, i * tileHeight, tileWidth, tileHeight);
                list.add(tile);
            }
        }
        return list;
    }

}
