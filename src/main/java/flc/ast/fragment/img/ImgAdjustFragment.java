/*
 * Live brightness, contrast and saturation adjustment of the activity's main bitmap. A grid of
 * three icons picks which of three seek bars is visible. Each bar's progress is mapped into its
 * ColorTuneRange and stored, and each change on a known bar rebuilds a preview from the main
 * bitmap with all three values at once. The preview is shown in the activity's image view but only
 * becomes the main bitmap through applyColorTune; backToMain restores the main bitmap and recycles
 * the preview. initView calls onShow, which resets the values and positions the bars, and initData
 * then fills the icon grid.
 */
package flc.ast.fragment.img;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.GridLayoutManager;

import com.stark.imgedit.model.ColorTuneRange;

import java.util.ArrayList;
import java.util.List;

import adapter.AdjustAdapter;

import flc.ast.activity.EditPhotoActivity;

import app.binding.SeekBarPanelLayoutBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

import filter.ColorTuneUtil;

import ysm.tmscgg.kgwpg.R;

/**
 * 图像调整
 */
public class ImgAdjustFragment extends BaseEditImgFragment<SeekBarPanelLayoutBinding> implements SeekBar.OnSeekBarChangeListener {


    /**
     * 当前的亮度
     */
    private float mBrightness = 1.0f;

    /**
     * 当前的饱和度
     */
    private float mSaturation = 1.0f;

    /**
     * 当前的对比度
     */
    private float mContrast = 0f;

    /**
     * 最终图bitmap
     */
    private Bitmap mRetBitmap;

    /**
     * 调整适配器
     */
    private AdjustAdapter mAdjustAdapter;

    public static ImgAdjustFragment newInstance() {
        return new ImgAdjustFragment();
    }

    /**
     * 将进度转换为实际的调整值（低于API 26时为0）
     */
    private float calSeekBarRealValue(SeekBar seekBar, int progress, ColorTuneRange range) {
        int progressRange = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            progressRange = seekBar.getMax() - seekBar.getMin();
        }
        float percent = 0f;
        float realValue = 0f;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Example: on a bar from 0 to 100, progress 25 gives percent 0.25, so the value is the
            // range minimum plus a quarter of its span.
            percent = (progress - seekBar.getMin()) * 1.0f / progressRange;
            realValue = range.getMin() + (range.getRange() * percent);
        }
        return realValue;
    }

    /**
     * Inverse of calSeekBarRealValue: the value's fraction of the range is scaled onto the bar's
     * min..max and truncated to int. For example, a value at 0.333 of the range on a 0..100 bar
     * gives progress 33. Below API 26 it returns 0.
     */
    private int calSeekBarProgress(SeekBar seekBar, float realValue, ColorTuneRange range) {
        float percent = (realValue - range.getMin()) / range.getRange();
        int progress = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            progress = (int) (percent * (seekBar.getMax() - seekBar.getMin()) + seekBar.getMin());
        }
        return progress;
    }

    /**
     * Rebuilds the preview from getMainBit rather than from the previous preview, so effects never
     * stack between changes and all three current values apply together. The former preview is
     * recycled only after the new one is on screen, and never when it is the main bitmap itself.
     * If adjustBitmap returns null, the view keeps what it showed.
     */
    private void updateImageViewBitmap() {
        Bitmap former = mRetBitmap;
        mRetBitmap = ColorTuneUtil.adjustBitmap(mImgEditActivity.getMainBit(), mBrightness, mSaturation, mContrast);
        if (mRetBitmap != null) {
            mImgEditActivity.mImgView.setImageBitmap(mRetBitmap);
            if (former != null && !former.isRecycled()) {
                if (former != mImgEditActivity.getMainBit()) {
                    former.recycle();
                }
            }
        }
    }

    /**
     * 应用色彩调整
     */
    public void applyColorTune() {
        // With no preview, for example when no bar has moved, there is nothing to commit and the
        // main bitmap stays as it was.
        if (mRetBitmap == null) {
            backToMain();
            return;
        }
        // The preview is handed over before backToMain, whose identity check skips recycling it
        // when getMainBit returns it.
        mImgEditActivity.changeMainBitmap(mRetBitmap, true);
        backToMain();
    }


    @Override
    public void backToMain() {
        // Leaves color-tune mode by showing the main bitmap fitted to screen and dropping the
        // preview. Called without applyColorTune, it discards the adjustment.
        mImgEditActivity.mode = EditPhotoActivity.MODE_NONE;
        mImgEditActivity.mImgView.setImageBitmap(mImgEditActivity.getMainBit());
        mImgEditActivity.mImgView.setDisplayType(com.stark.imgedit.view.imagezoom.ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        if (mRetBitmap != null) {
            if (mRetBitmap != mImgEditActivity.getMainBit() && !mRetBitmap.isRecycled()) {
                mRetBitmap.recycle();
            }
            mRetBitmap = null;
        }
    }

    private void clearView() {
        // Hides all three bars so that only the one chosen next is visible.
        mDataBinding.seekBarFirst.setVisibility(View.GONE);
        mDataBinding.seekBarThird.setVisibility(View.GONE);
        mDataBinding.seekBarSecond.setVisibility(View.GONE);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }


    @Override
    public int onCreate() {
        return R.layout.fragment_img_adjust;
    }

    @Override
    public void initView() {
        // Three columns hold the three adjustment icons in one row.
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mAdjustAdapter = new AdjustAdapter();
        mDataBinding.rvList.setAdapter(mAdjustAdapter);
        mAdjustAdapter.setOnItemClickListener(this);
        mDataBinding.seekBarFirst.setOnSeekBarChangeListener(this);
        mDataBinding.seekBarSecond.setOnSeekBarChangeListener(this);
        mDataBinding.seekBarThird.setOnSeekBarChangeListener(this);
        // The bar listeners are attached above, so the setProgress calls in onShow can already
        // reach onProgressChanged and build a preview.
        onShow();
    }

    @Override
    public void initData() {
        // The icon order fixes the mapping used in onItemClickCallback: position 0 is brightness
        // on seekBarFirst, 1 is contrast on seekBarSecond and 2 is saturation on seekBarThird.
        List<Integer> list = new ArrayList<>();
        list.add(R.drawable.light_selector);
        list.add(R.drawable.contrast_selector);
        list.add(R.drawable.saturation_selector);
        // selectedType holds a drawable id, not a position. The first icon starts selected, and
        // its bar, seekBarFirst, is shown to match.
        mAdjustAdapter.selectedType = list.get(0);
        mDataBinding.seekBarFirst.setVisibility(View.VISIBLE);
        mAdjustAdapter.setList(list);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        mAdjustAdapter.selectedType = mAdjustAdapter.getItem(position);
        // Full refresh so every item is redrawn against the new selectedType.
        mAdjustAdapter.notifyDataSetChanged();
        clearView();

        SeekBar seekBar;

        switch (position) {
            case 0:
                seekBar = mDataBinding.seekBarFirst;
                break;
            case 1:
                seekBar = mDataBinding.seekBarSecond;
                break;
            case 2:
                seekBar = mDataBinding.seekBarThird;
                break;
            // Positions outside 0..2 return after clearView, leaving every bar hidden.
            default:
                return;
        }
        seekBar.setVisibility(View.VISIBLE);

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The view id picks which value to update and the range it is mapped into. Unknown ids
        // return without rebuilding the preview. fromUser is not checked, so progress set from
        // onShow is handled like a drag.
        switch (seekBar.getId()) {
            case R.id.sbBrightness:
                mBrightness = calSeekBarRealValue(mDataBinding.seekBarFirst, progress, ColorTuneRange.BRIGHTNESS);
                break;
            case R.id.sbContrast:
                mContrast = calSeekBarRealValue(mDataBinding.seekBarSecond, progress, ColorTuneRange.CONTRAST);
                break;
            case R.id.sbSaturation:
                mSaturation = calSeekBarRealValue(mDataBinding.seekBarThird, progress, ColorTuneRange.SATURATION);
                break;
            default:
                return;
        }
        updateImageViewBitmap();

    }


    @Override
    public void onShow() {
        // The neutral values are brightness 1, saturation 1 and contrast 0. Each bar is moved to
        // the progress that maps back to its value.
        mImgEditActivity.mode = EditPhotoActivity.MODE_COLOR_TUNE;
        mRetBitmap = null;
        mBrightness = 1.0f;
        mSaturation = 1.0f;
        mContrast = 0.0f;
        mDataBinding.seekBarFirst.setProgress(calSeekBarProgress(mDataBinding.seekBarFirst, 1.0f, ColorTuneRange.BRIGHTNESS));
        mDataBinding.seekBarThird.setProgress(calSeekBarProgress(mDataBinding.seekBarThird, mSaturation, ColorTuneRange.SATURATION));
        mDataBinding.seekBarSecond.setProgress(calSeekBarProgress(mDataBinding.seekBarSecond, mContrast, ColorTuneRange.CONTRAST));

    }
}
