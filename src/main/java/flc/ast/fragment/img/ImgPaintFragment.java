/*
 * Freehand drawing on the photo through the activity's shared CustomPaintView. A brush-size bar, a
 * six-column color grid and a pen/eraser pair of icons configure the paint view. applyPaintImage
 * then, in doBackground, draws the paint view's bitmap onto a mutable copy of the main bitmap
 * through the inverse of the image view's matrix, and accept commits it with changeMainBitmap. The
 * paint view is reset after a commit and in backToMain, so strokes that are not applied are
 * dropped. initView calls onShow before building the list and adapter that initData's getColorData
 * fills.
 */
package flc.ast.fragment.img;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.GridLayoutManager;

import com.stark.imgedit.view.CustomPaintView;

import matrix.MatrixHelper;

import flc.ast.activity.EditPhotoActivity;
import flc.ast.bean.ColorBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import app.media.adapter.ColorAdapter;

import app.binding.PaintBaseBinding;

import util.ColorBeanUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import stark.common.basic.utils.RxUtil;

import ysm.tmscgg.kgwpg.R;

/**
 * 图像涂鸦
 */
public class ImgPaintFragment extends BaseEditImgFragment<PaintBaseBinding> {

    /**
     * 颜色bean集合
     */
    private List<ColorBean> mColorBeanList;

    /**
     * 颜色适配器
     */
    private ColorAdapter mColorAdapter;

    /**
     * 涂鸦view
     */
    private CustomPaintView mPaintView;

    /**
     * Index of the highlighted swatch. getColorData and onItemClickCallback keep it in step with
     * the swatch's selected flag and with color.
     */
    private int selectedPos = 0;

    /**
     * paintWidth starts at 5, the width that progress 0 maps to in the size bar's listener. color
     * is set from the first swatch in getColorData.
     */
    private int color, paintWidth = 5;


    public static ImgPaintFragment newInstance() {
        return new ImgPaintFragment();
    }


    private void getColorData() {
        ColorBeanUtil.addColor("#000000", mColorBeanList);
        ColorBeanUtil.addColor("#FFFFFF", mColorBeanList);
        ColorBeanUtil.addColor("#E12D2D", mColorBeanList);
        ColorBeanUtil.addColor("#FFA8A8", mColorBeanList);
        ColorBeanUtil.addColor("#FFB652", mColorBeanList);
        ColorBeanUtil.addColor("#FFF62C", mColorBeanList);
        ColorBeanUtil.addColor("#79BA56", mColorBeanList);
        ColorBeanUtil.addColor("#35B9B0", mColorBeanList);
        ColorBeanUtil.addColor("#3F68BC", mColorBeanList);
        ColorBeanUtil.addColor("#9F45F1", mColorBeanList);
        ColorBeanUtil.addColor("#E85C90", mColorBeanList);
        ColorBeanUtil.addColor("#C0C0C0", mColorBeanList);
        // Unlike the text panel, the starting swatch's color is applied to the paint view right
        // away, so drawing before any click already uses it.
        color = Color.parseColor(mColorBeanList.get(selectedPos).getColor());
        mPaintView.setColor(color);
        mColorBeanList.get(selectedPos).setSelected(true);
        mColorAdapter.setList(mColorBeanList);

    }

    private void updatePaintView() {
        // Pushes color and width to the paint view and always switches it to pen mode. A size
        // change or onShow therefore leaves eraser mode.
        mPaintView.setEraser(false);
        mPaintView.setColor(color);
        mPaintView.setWidth(paintWidth);
    }

    public void applyPaintImage() {
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                // A null result leaves the main bitmap as it was; the strokes are still cleared
                // and the panel closed.
                if (bitmap != null) {
                    mImgEditActivity.changeMainBitmap(bitmap, true);
                }
                mPaintView.reset();
                backToMain();
            }

            @Override
            public void doBackground(ObservableEmitter emitter) {
                Matrix stickerMatrix = mImgEditActivity.mImgView.getImageViewMatrix();
                // Drawing happens on a separate mutable ARGB_8888 copy, so the main bitmap is
                // untouched until accept commits.
                Bitmap retBitmap = Bitmap.createBitmap(mImgEditActivity.getMainBit()).copy(Bitmap.Config.ARGB_8888, true);
                Canvas canvas = new Canvas(retBitmap);

                float[] m = new float[9];
                stickerMatrix.getValues(m);
                // The inverse maps view space to image pixels. For a display scale of 0.5 and
                // offset (0, 40), it gives scale 2 and translation (0, -80), so a stroke at view
                // (50, 90) lands on pixel (100, 100).
                MatrixHelper helper = new MatrixHelper(m).inverse();
                Matrix newMatrix = new Matrix();
                newMatrix.setValues(helper.getValues());

                float[] mx = new float[9];
                newMatrix.getValues(mx);

                int mappedTranslateX = (int) mx[2];
                int mappedTranslateY = (int) mx[5];
                float mappedScaleX = mx[0];
                float mappedScaleY = mx[4];
                canvas.save();
                canvas.translate(mappedTranslateX, mappedTranslateY);
                canvas.scale(mappedScaleX, mappedScaleY);

                // Without a paint bitmap nothing is drawn, and the emitted copy matches the main
                // image.
                if (mPaintView.getPaintBit() != null) {
                    canvas.drawBitmap(mPaintView.getPaintBit(), 0, 0, null);
                }

                canvas.restore();
                emitter.onNext(retBitmap);
            }
        });
    }

    @Override
    public void backToMain() {
        mImgEditActivity.mode = EditPhotoActivity.MODE_NONE;
        mImgEditActivity.mImgView.setVisibility(View.VISIBLE);
        mPaintView.setVisibility(View.GONE);
        // reset discards uncommitted strokes, so leaving without applyPaintImage loses them.
        mPaintView.reset();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_img_paint;
    }

    @Override
    public void initView() {
        mPaintView = mImgEditActivity.mPaintView;
        mDataBinding.sbBrushSize.setMax(10);
        mDataBinding.sbBrushSize.setProgress(0);
        mDataBinding.sbBrushSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0..10 maps to brush widths 5..25 in steps of 2; for example, progress 3
                // gives 3*2+5 = 11.
                paintWidth = progress * 2 + 5;
                updatePaintView();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // The pen icon starts selected, matching the pen mode that updatePaintView sets.
        mDataBinding.ivSwitch.setSelected(true);
        mDataBinding.ivSwitch.setOnClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);

        // onShow runs before mColorBeanList and mColorAdapter exist. It uses only the paint view
        // and the bindings, so this order works.
        onShow();

        mColorBeanList = new ArrayList<>();
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 6));
        mColorAdapter = new ColorAdapter();
        mDataBinding.rvList.setAdapter(mColorAdapter);
        mColorAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getColorData();
    }


    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Clearing the old selection first means that clicking the current swatch again leaves it
        // selected.
        mColorAdapter.getItem(selectedPos).setSelected(false);
        mColorAdapter.getItem(position).setSelected(true);
        selectedPos = position;
        mColorAdapter.notifyDataSetChanged();
        // color is stored as well as applied, so updatePaintView can reapply it after a size
        // change or on onShow.
        color = Color.parseColor(mColorAdapter.getItem(position).getColor());
        mPaintView.setColor(color);
    }

    @Override
    public void onShow() {
        // Entering the panel always restores pen mode: the pen icon is selected, the eraser icon
        // is cleared and updatePaintView turns the eraser off.
        mImgEditActivity.mode = EditPhotoActivity.MODE_PAINT;
        mImgEditActivity.mImgView.setImageBitmap(mImgEditActivity.getMainBit());
        mPaintView.setVisibility(View.VISIBLE);
        mDataBinding.ivSwitch.setSelected(true);
        mDataBinding.ivBack.setSelected(false);
        mDataBinding.sbBrushSize.setVisibility(View.VISIBLE);
        mDataBinding.rvList.setVisibility(View.VISIBLE);
        updatePaintView();
    }

    @Override
    public void onClick(View v) {
        // ivSwitch selects the pen and ivBack the eraser, and the two icons' selected states
        // mirror the paint view's mode. Clicks on other views are ignored.
        if (v == mDataBinding.ivSwitch) {
            mDataBinding.ivSwitch.setSelected(true);
            mDataBinding.ivBack.setSelected(false);
            mPaintView.setEraser(false);
        } else if (v == mDataBinding.ivBack) {
            mDataBinding.ivSwitch.setSelected(false);
            mDataBinding.ivBack.setSelected(true);
            mPaintView.setEraser(true);
        }
    }
}
