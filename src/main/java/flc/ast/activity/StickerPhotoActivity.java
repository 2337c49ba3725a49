/*
 * Lets the user place stickers over a photo and save the combined picture. The photo path comes
 * from the static sPicPath and is shown with Glide. Nine bundled sticker drawables appear in a
 * horizontal list, and tapping one decodes it and adds it to the sticker view. Save shows a
 * progress dialog and clears the sticker view's help-tool flag. It then captures the rlSt view to
 * a bitmap through RxUtil, writes it to the album as JPEG and closes the screen.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;

import app.media.adapter.StickerAdapter;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import bean.StickerBean;

import app.binding.StickerBaseBinding;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

import ysm.tmscgg.kgwpg.R;

public class StickerPhotoActivity extends BaseAc<StickerBaseBinding> {

    /**
     * Must be assigned by the caller before launch; initData loads it without checking for null.
     */
    public static String sPicPath;
    private List<StickerBean> mStickerBeans;
    private StickerAdapter mStickerAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_sticker_photo;
    }

    @Override
    public void initView() {
        mStickerAdapter = new StickerAdapter();
        mStickerBeans = new ArrayList<>();
        // The horizontal layout makes the sticker list scroll sideways.
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mDataBinding.rvList.setAdapter(mStickerAdapter);
        // Item taps arrive in onItemClickCallback.
        mStickerAdapter.setOnItemClickListener(this);
        mDataBinding.tvSave.setOnClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The list is filled here, in initData, after initView has created the list and the
        // adapter it relies on.
        getStickerData();
        Glide.with(this).load(sPicPath).into(mDataBinding.ivSave);
    }

    @Override
    public void onClick(View v) {
        if (!FastClickUtil.isFastClick()) {
            if (v.getId() == R.id.ivBack) {
                onBackPressed();
            } else {
                super.onClick(v);
            }
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tvSave) {
            showDialog(getString(R.string.saving));
            // The flag is not set back after the capture, including on the failure path.
            mDataBinding.stickerView.setShowHelpToolFlag(false);
            RxUtil.create(new RxUtil.Callback<Bitmap>() {
                @Override
                public void doBackground(ObservableEmitter<Bitmap> emitter) {
                    // The capture is produced in doBackground and emitted once; accept receives
                    // it.
                    Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.rlSt);
                    emitter.onNext(bitmap);
                }

                @Override
                public void accept(Bitmap bitmap) {
                    // The dialog is dismissed before the branch, so it closes on both success and
                    // failure.
                    dismissDialog();
                    if (null != bitmap) {
                        // The success toast and the close follow whenever the bitmap is non-null.
                        ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG);
                        ToastUtils.showShort(R.string.save_success_hint);
                        onBackPressed();
                    } else {
                        ToastUtils.showShort(R.string.save_failure);
                    }
                }
            });
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The sticker is decoded from its resource on every tap, so tapping the same item twice
        // adds two copies.
        StickerBean stickerBean = mStickerAdapter.getItem(position);

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), stickerBean.resId);
        mDataBinding.stickerView.addSticker(bitmap);
    }

    /**
     * The list is cleared first so repeated calls keep exactly nine entries instead of appending
     * duplicates.
     */
    private void getStickerData() {
        mStickerBeans.clear();
        mStickerBeans.add(new StickerBean(R.drawable.sticker1));
        mStickerBeans.add(new StickerBean(R.drawable.sticker2));
        mStickerBeans.add(new StickerBean(R.drawable.sticker3));
        mStickerBeans.add(new StickerBean(R.drawable.sticker4));
        mStickerBeans.add(new StickerBean(R.drawable.sticker5));
        mStickerBeans.add(new StickerBean(R.drawable.sticker6));
        mStickerBeans.add(new StickerBean(R.drawable.sticker7));
        mStickerBeans.add(new StickerBean(R.drawable.sticker8));
        mStickerBeans.add(new StickerBean(R.drawable.sticker9));
        mStickerAdapter.setList(mStickerBeans);
    }

}
