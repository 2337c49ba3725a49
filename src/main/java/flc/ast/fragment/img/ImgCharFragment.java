/*
 * Adds a text sticker to the edited photo. Typing in the panel's edit text pushes the trimmed text
 * into the activity's shared TextStickerView, and a six-column grid of color swatches sets the
 * text color. applyTextImage shows a progress dialog, then in doBackground draws the sticker onto
 * a mutable copy of the main bitmap, using the inverse of the image view's matrix to map screen
 * placement onto image pixels. accept then clears the sticker, commits the result with
 * changeMainBitmap and leaves text mode. initView must create the list and adapter before initData
 * calls getColorData.
 */
package flc.ast.fragment.img;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.stark.imgedit.view.TextStickerView;

import matrix.MatrixHelper;

import flc.ast.activity.EditPhotoActivity;
import flc.ast.bean.ColorBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import app.media.adapter.ColorAdapter;

import app.binding.TextPanelBinding;

import util.ColorBeanUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import stark.common.basic.utils.RxUtil;

import ysm.tmscgg.kgwpg.R;

/**
 * 图像添加文字
 */
public class ImgCharFragment extends BaseEditImgFragment<TextPanelBinding> implements TextWatcher {

    /**
     * 文字贴纸view
     */
    private TextStickerView mTextStickerView;


    /**
     * 颜色bean集合
     */
    private List<ColorBean> mColorBeanList;

    /**
     * 颜色适配器
     */
    private ColorAdapter mColorAdapter;

    /**
     * Index of the highlighted swatch. It starts at the first color added in getColorData, and
     * onItemClickCallback keeps it in step.
     */
    private int selectedPos = 0;

    public static ImgCharFragment newInstance() {
        return new ImgCharFragment();
    }

    /**
     * The order of these calls fixes each color's position in the grid; the entry at selectedPos is
     * marked selected before the list reaches the adapter.
     */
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

        // Only the swatch is marked here; setTextColor is not called, so the sticker keeps its
        // current color until a swatch is clicked.
        mColorBeanList.get(selectedPos).setSelected(true);
        mColorAdapter.setList(mColorBeanList);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimmed, so leading and trailing spaces are not drawn; text made only of whitespace
        // becomes empty.
        mTextStickerView.setText(s.toString().trim());
    }

    public void applyTextImage() {
        // The dialog stays up until accept dismisses it once the rendered bitmap arrives.
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                // The sticker is emptied and reset before the commit, so the next text session
                // starts with no leftover text.
                mTextStickerView.clearTextContent();
                mTextStickerView.resetView();
                mImgEditActivity.changeMainBitmap(bitmap, true);
                backToMain();
            }

            @Override
            public void doBackground(ObservableEmitter emitter) {
                // Only the scale entries (0, 4) and translation entries (2, 5) of the inverted
                // matrix are applied below; the translation is truncated to whole pixels.
                Matrix stickerMatrix = mImgEditActivity.mImgView.getImageViewMatrix();

                // Bitmap.createBitmap(source) may return the source itself. copy(ARGB_8888, true)
                // ensures a separate, mutable bitmap that a Canvas can draw on, leaving the main
                // bitmap untouched.
                Bitmap retBitmap = Bitmap.createBitmap(mImgEditActivity.getMainBit()).copy(Bitmap.Config.ARGB_8888, true);
                Canvas canvas = new Canvas(retBitmap);
                float[] m = new float[9];
                stickerMatrix.getValues(m);
                // Inverting maps view coordinates back to bitmap pixels. Example: with the image
                // shown at scale 2 and offset (100, 50), the inverse has scale 0.5 and translation
                // (-50, -25), so a sticker point at view (300, 250) is drawn at pixel (100, 100).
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

                // The sticker draws itself with its own view-space position, scale and rotation;
                // the canvas transform above carries that into image space.
                mTextStickerView.drawText(canvas, mTextStickerView.layoutX, mTextStickerView.layoutY,
                        mTextStickerView.mScale, mTextStickerView.mRotateAngle);

                canvas.restore();
                // The emitted bitmap reaches accept, which commits it.
                emitter.onNext(retBitmap);
            }
        });
    }

    @Override
    public void backToMain() {
        // Hides the sticker without clearing its text; within this class, only applyTextImage
        // clears the sticker text.
        mImgEditActivity.mode = EditPhotoActivity.MODE_NONE;
        mImgEditActivity.mImgView.setVisibility(View.VISIBLE);
        mTextStickerView.setVisibility(View.GONE);
    }


    @Override
    public int onCreate() {
        return R.layout.fragment_img_char;
    }

    @Override
    public void initView() {
        mColorBeanList = new ArrayList<>();
        // The sticker view belongs to the activity and is shared. It must be fetched here before
        // onShow makes it visible.
        mTextStickerView = mImgEditActivity.mTextStickerView;
        mDataBinding.editText.addTextChangedListener(this);
        mTextStickerView.setEditText(mDataBinding.editText);
        // Six columns lay the twelve swatches out in two rows.
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 6));
        mColorAdapter = new ColorAdapter();
        mDataBinding.recyclerView.setAdapter(mColorAdapter);
        mColorAdapter.setOnItemClickListener(this);
        onShow();
    }

    @Override
    public void initData() {
        getColorData();
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The old swatch is deselected before the new one is selected. When the same swatch is
        // clicked again, both calls hit one item and it ends up selected.
        mColorAdapter.getItem(selectedPos).setSelected(false);
        mColorAdapter.getItem(position).setSelected(true);
        selectedPos = position;
        mColorAdapter.notifyDataSetChanged();
        // parseColor accepts only forms such as #RRGGBB, so the swatch strings added in
        // getColorData must keep that form.
        mTextStickerView.setTextColor(Color.parseColor(mColorAdapter.getItem(position).getColor()));
    }

    @Override
    public void onShow() {
        // Shows the main bitmap with the shared sticker over it. clearFocus keeps the edit text
        // from holding focus when the panel appears.
        mImgEditActivity.mode = EditPhotoActivity.MODE_TEXT;
        mImgEditActivity.mImgView.setImageBitmap(mImgEditActivity.getMainBit());
        mTextStickerView.setVisibility(View.VISIBLE);
        mDataBinding.editText.clearFocus();
    }
}
