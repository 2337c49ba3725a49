/*
 * Filter panel of the photo editor: choosing a position in the strip builds a filtered copy of the
 * main bitmap and shows it as a preview, while position 0 shows the original. Only one preview
 * bitmap is held at a time; clearPreview recycles the old one before a new choice.
 * applyFilterImage makes the preview the main bitmap, and backToMain restores the main image and
 * resets the strip to position 0.
 */
package flc.ast.fragment.img;

import android.graphics.Bitmap;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.model.FuncBean;

import java.util.ArrayList;
import java.util.List;

import app.binding.RecyclerBaseBinding;
import app.media.adapter.FilterAdapter;

import flc.ast.activity.EditPhotoActivity;

import filter.PhotoFilter;

import ysm.tmscgg.kgwpg.R;

/**
 * 图像滤镜: picking a filter previews it on the image; apply makes the preview the main image.
 */
public class ImgFilterFragment extends BaseEditImgFragment<RecyclerBaseBinding> implements FilterAdapter.FilterSelectListener {

    /**
     * Names and icons are read by the same index, so entry i of each describes filter i.
     */
    private static final int[] NAMES = {R.string.filter_1, R.string.filter_2, R.string.filter_5, R.string.filter_6,
            R.string.filter_8, R.string.filter_9, R.string.filter_10};
    private static final int[] ICONS = {R.drawable.ic_pmu_filter_default, R.drawable.ic_pmu_filter_gray,
            R.drawable.ic_pmu_filter_l1, R.drawable.ic_pmu_filter_l2, R.drawable.ic_pmu_filter_l3,
            R.drawable.ic_pmu_filter_l4, R.drawable.ic_pmu_filter_l5};

    private FilterAdapter mFilterAdapter;
    /** The filtered preview; null while the original is shown. */
    private Bitmap mFilterBitmap;

    public static ImgFilterFragment newInstance() {
        return new ImgFilterFragment();
    }

    @Override
    public void selectFilter(int filterPos) {
        clearPreview();
        Bitmap main = mImgEditActivity.getMainBit();
        // Position 0 is the original, so no copy is made and the main bitmap is shown.
        if (filterPos != 0 && main != null) {
            mFilterBitmap = PhotoFilter.apply(main, filterPos);
        }
        mImgEditActivity.mImgView.setImageBitmap(mFilterBitmap != null ? mFilterBitmap : main);
    }

    public void applyFilterImage() {
        if (mFilterBitmap != null) {
            // The field is cleared after the hand-over so the clearPreview in backToMain cannot
            // recycle the new main bitmap.
            mImgEditActivity.changeMainBitmap(mFilterBitmap, true);
            mFilterBitmap = null;
        }
        backToMain();
    }

    private void clearPreview() {
        // The preview is recycled only if it is not the bitmap the editor now uses as main.
        if (mFilterBitmap != null && mFilterBitmap != mImgEditActivity.getMainBit()) {
            mFilterBitmap.recycle();
        }
        mFilterBitmap = null;
    }

    @Override
    public void backToMain() {
        mImgEditActivity.mode = EditPhotoActivity.MODE_NONE;
        mImgEditActivity.mImgView.setImageBitmap(mImgEditActivity.getMainBit());
        clearPreview();
        // The strip opens at the original next time, matching the unfiltered image now shown.
        mFilterAdapter.selectedPos = 0;
        mFilterAdapter.notifyDataSetChanged();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_edit_img_fliter;
    }

    @Override
    public void initView() {
        List<FuncBean> items = new ArrayList<>();
        for (int i = 0; i < PhotoFilter.COUNT; i++) {
            // Each item carries its index i, which comes back to selectFilter as filterPos.
            items.add(new FuncBean(getString(NAMES[i]), ICONS[i], i));
        }
        mFilterAdapter = new FilterAdapter(items);
        mFilterAdapter.listener = this;
        mDataBinding.rvFilter.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mDataBinding.rvFilter.setAdapter(mFilterAdapter);
        onShow();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onShow() {
        mImgEditActivity.mode = EditPhotoActivity.MODE_FILTER;
        // Shows the main bitmap so the strip's position 0 and the image agree on entry.
        mImgEditActivity.mImgView.setImageBitmap(mImgEditActivity.getMainBit());
    }
}
