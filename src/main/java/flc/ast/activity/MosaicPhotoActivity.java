/*
 * sImgPath must be set before this screen starts. initView decodes the image in the background and
 * puts it in imageViewTouch, then fills a horizontal list with the patterns under assets/mosaic.
 * Picking a pattern loads it with Glide in the background and hands it to mosaicPaintView. The pen
 * and eraser buttons switch the paint view's mode and swap which controls are visible, and the two
 * seek bars set each tool's width. On save, the inverse of the image view's matrix maps the
 * screen-space paint layer onto a copy of mRetBitmap.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.media.adapter.MosaicAdapter;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import app.binding.EditorBaseBinding;

import flc.ast.BaseAc;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;
import java.util.concurrent.ExecutionException;

import matrix.MatrixHelper;

import stark.common.basic.utils.AssetUtil;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

import ysm.tmscgg.kgwpg.R;

/**
 * Loads the image at sImgPath, lets the user paint over it with a chosen pattern, and on save
 * draws the paint layer onto a copy of the image and stores it as PNG.
 */
public class MosaicPhotoActivity extends BaseAc<EditorBaseBinding> implements SeekBar.OnSeekBarChangeListener {

    /**
     * Static input that the caller sets before starting this activity. It is read when initView
     * decodes the image.
     */
    public static String sImgPath;

    private static final String ASSET_MOSAIC_DIR = "mosaic";

    /**
     * Both widths start at 10 and track the seek bars. Switching tools in onClick restores the
     * last width chosen for that tool.
     */
    private int eraserWidth = 10;
    private int paintWidth = 10;
    /**
     * The decoded source image. It stays null until the load in initView delivers it, and
     * applyMosaicImage draws onto a copy of it.
     */
    private Bitmap mRetBitmap;

    private MosaicAdapter mAdapter;

    @Override
    public void initView() {
        mDataBinding.ivPen.setOnClickListener(this);
        mDataBinding.ivEraser.setOnClickListener(this);
        mDataBinding.tvSave.setOnClickListener(this);

        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> e) {
                // The decode is bounded by half the screen size. For example, a 1080x2340 screen
                // requests at most 540x1170.
                int screenWidth = DensityUtil.getWith(MosaicPhotoActivity.this) / 2;
                int screenHeight = DensityUtil.getHeight(MosaicPhotoActivity.this) / 2;
                Bitmap bitmap = ImageUtils.getBitmap(sImgPath, screenWidth, screenHeight);
                if (bitmap == null) {
                    // RxJava refuses a null item; a photo that cannot be read closes the screen.
                    dismissDialog();
                    ToastUtils.showShort(R.string.pic_read_failure);
                    // runOnUiThread is used because closing the screen is a UI action.
                    runOnUiThread(() -> onBackPressed());
                    return;
                }
                e.onNext(bitmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                mRetBitmap = bitmap;
                mDataBinding.imageViewTouch.setImageBitmap(bitmap);
                mDataBinding.imageViewTouch.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
            }
        });

        // The adapter must exist before the check below, which selects pattern 0 and loads it so
        // the paint view has a pattern from the start.
        initMosaicImgListView();
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.sbEraser.setProgress(eraserWidth);
        mDataBinding.sbPenSize.setProgress(paintWidth);
        mDataBinding.mosaicPaintView.setWidth(paintWidth);
        mDataBinding.mosaicPaintView.setEraser(false);
        mDataBinding.sbPenSize.setOnSeekBarChangeListener(this);
        mDataBinding.sbEraser.setOnSeekBarChangeListener(this);
        if (null != mAdapter) {
            if (mAdapter.selectedIndex != 0) {
                mAdapter.selectedIndex = 0;
                mAdapter.notifyDataSetChanged();
            }
            setMosaicBitmap(mAdapter.getItem(0));
        }
    }

    private void initMosaicImgListView() {
        mDataBinding.rvList.setHasFixedSize(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mDataBinding.rvList.setLayoutManager(linearLayoutManager);

        // The adapter and its asset list are built only once. Later calls just attach the existing
        // adapter again.
        if (mAdapter == null) {
            mAdapter = new MosaicAdapter();
            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // The list is redrawn only when the selection changes. The pattern is loaded
                    // on every tap, including a tap on the item already selected.
                    if (mAdapter.selectedIndex != position) {
                        mAdapter.selectedIndex = position;
                        mAdapter.notifyDataSetChanged();
                    }
                    setMosaicBitmap(mAdapter.getItem(position));
                }
            });
            // These asset-prefixed path strings are what setMosaicBitmap later passes to Glide.
            List<String> filesInAssets = loadDatas();
            mAdapter.setNewInstance(filesInAssets);
        }
        mDataBinding.rvList.setAdapter(mAdapter);
    }

    private void setMosaicBitmap(String path) {
        RxUtil.create(new RxUtil.Callback<Bitmap>() {

            @Override
            public void doBackground(ObservableEmitter<Bitmap> e) {
                // submit().get() blocks until Glide finishes decoding. If it fails, the exception
                // is printed and bitmap stays null. accept hands only a non-null bitmap to the
                // paint view, so the current pattern is kept.
                Bitmap bitmap = null;
                try {
                    bitmap = Glide.with(MosaicPhotoActivity.this)
                        .asBitmap()
                        .load(path)
                        .submit()
                        .get();
                } catch (ExecutionException ex) {
                    ex.printStackTrace();
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
                e.onNext(bitmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (null != bitmap) {
                    mDataBinding.mosaicPaintView.setMosaicBitmap(bitmap);
                }
            }
        });
    }

    private List<String> loadDatas() {
        return AssetUtil.getFilePathsWithAssetPrefix(this, ASSET_MOSAIC_DIR);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        if (!FastClickUtil.isFastClick()) {
            int id = v.getId();
            if (id == R.id.ivBack) {
                onBackPressed();
            } else if (id == R.id.ivEraser) {
                // Eraser mode shows the eraser width bar and hides the pen size bar and the
                // pattern list. The pen branch below does the reverse.
                mDataBinding.mosaicPaintView.setEraser(true);
                mDataBinding.mosaicPaintView.setEraserWidth(eraserWidth);
                mDataBinding.llSel1.setVisibility(View.GONE);
                mDataBinding.llSel2.setVisibility(View.VISIBLE);
                mDataBinding.tvSel.setText(R.string.eraser_text);
                mDataBinding.sbPenSize.setVisibility(View.GONE);
                mDataBinding.llEraser.setVisibility(View.VISIBLE);
                mDataBinding.rvList.setVisibility(View.GONE);
            } else if (id == R.id.ivPen) {
                mDataBinding.mosaicPaintView.setEraser(false);
                mDataBinding.mosaicPaintView.setWidth(paintWidth);
                mDataBinding.llSel1.setVisibility(View.VISIBLE);
                mDataBinding.llSel2.setVisibility(View.GONE);
                mDataBinding.tvSel.setText(R.string.paint_pen_text);
                mDataBinding.sbPenSize.setVisibility(View.VISIBLE);
                mDataBinding.llEraser.setVisibility(View.GONE);
                mDataBinding.rvList.setVisibility(View.VISIBLE);
            } else {
                super.onClick(v);
            }
        }
    }

    @Override
    public void onClickCallback(View v) {
        // The save button is handled here and starts applyMosaicImage.
        if (v.getId() == R.id.tvSave) {
            applyMosaicImage();
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_mosaic_photo;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so any progress change updates the stored width and the paint
        // view at once.
        switch (seekBar.getId()) {
            case R.id.sbEraser:
                eraserWidth = progress;
                mDataBinding.mosaicPaintView.setEraserWidth(progress);
                break;
            case R.id.sbPenSize:
                paintWidth = progress;
                mDataBinding.mosaicPaintView.setWidth(progress);
                break;
        }
    }

    /**
     * The copy made with copy(ARGB_8888, true) is mutable, as Canvas requires, and mRetBitmap
     * itself is not changed.
     */
    public void applyMosaicImage() {
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> e) {
                Matrix imageViewMatrix = mDataBinding.imageViewTouch.getImageViewMatrix();
                Bitmap bitmap =
                    Bitmap.createBitmap(mRetBitmap).copy(Bitmap.Config.ARGB_8888, true);
                Canvas canvas = new Canvas(bitmap);

                float[] data = new float[9];
                imageViewMatrix.getValues(data);            // 底部图片变化记录矩阵原始数据
                MatrixHelper helper = new MatrixHelper(data);
                // The view matrix maps bitmap pixels to screen positions, and its inverse maps the
                // screen-space paint layer back into bitmap pixels. For example, a view scale of 2
                // with offset (100, 50) inverts to scale 0.5 with offset (-50, -25). A stroke at
                // screen point (300, 250) then lands on bitmap pixel (-50 + 150, -25 + 125) =
                // (100, 100).
                MatrixHelper inverse = helper.inverse();
                Matrix inverseMatrix = new Matrix();
                inverseMatrix.setValues(inverse.getValues());

                // 获取缩放比例及偏移比例
                float[] values = new float[9];
                inverseMatrix.getValues(values);
                // Only translation and the two scale entries are used, and the translation is
                // truncated to whole pixels.
                int ltx = (int) values[2];
                int lty = (int) values[5];
                float wScaleRatio = values[0];
                float hScaleRatio = values[4];
                // save() and restore() limit the transform to the paint layer draw.
                canvas.save();
                canvas.translate(ltx, lty);
                canvas.scale(wScaleRatio, hScaleRatio);

                if (null != mDataBinding.mosaicPaintView.getPaintBit()) {
                    canvas.drawBitmap(mDataBinding.mosaicPaintView.getPaintBit(), 0f, 0f, null);
                }

                canvas.restore();
                e.onNext(bitmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                // The result is saved to the album as PNG, then the toast is shown and the screen
                // closes.
                ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
                ToastUtils.showShort(R.string.save_success);
                onBackPressed();
            }
        });
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
