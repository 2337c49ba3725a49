/*
 * Base for the photo-editing panels: onCreate casts the host activity to EditPhotoActivity and
 * keeps it in mImgEditActivity, so a subclass must be hosted there. Subclasses implement onShow to
 * enter their mode and backToMain to leave it.
 */
package flc.ast.fragment.img;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import flc.ast.activity.EditPhotoActivity;

import stark.common.basic.base.BaseNoModelFragment;

/**
 * 图像编辑的基fragment
 */
public abstract class BaseEditImgFragment<DB extends ViewDataBinding> extends BaseNoModelFragment<DB> {

    public EditPhotoActivity mImgEditActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImgEditActivity = (EditPhotoActivity) getActivity();
    }

    /**
     * 初始化
     */
    public abstract void onShow();

    /**
     * 回到主界面
     */
    public abstract void backToMain();

}
