/*
 * Shows the image at the static sPicPath through Glide. The caller must set the path before this
 * screen starts.
 */
package flc.ast.activity;

import android.view.View;

import com.bumptech.glide.Glide;

import flc.ast.BaseAc;

import app.binding.PicDetailBinding;

import stark.common.basic.utils.FastClickUtil;

import ysm.tmscgg.kgwpg.R;

public class PicPreviewActivity extends BaseAc<PicDetailBinding> {

    public static String sPicPath;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_preview;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.containerLayout);
        mDataBinding.backView.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Glide.with(this).load(sPicPath).into(mDataBinding.imageView);
    }

    @Override
    public void onClick(View v) {
        // Quick repeat clicks are dropped. An ivBack click closes the screen, and any other id is
        // passed to super.onClick.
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

}
