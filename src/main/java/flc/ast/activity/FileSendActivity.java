/*
 * Sender's progress screen. It registers with the shared send manager, which reports completed
 * counts here, and sizes the progress bar from the manager's total. A second listener logs each
 * item sent successfully, with files and contacts formatted by type. When the completed count
 * reaches the total, the icon stops and confirm is enabled; confirm then closes this screen along
 * with the photo picker. Leaving the screen turns off the hotspot and clears the manager.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.blankj.utilcode.util.ActivityUtils;
import com.stark.file.transfer.core.FileInfo;
import com.stark.file.transfer.core.TfContactInfo;
import com.stark.file.transfer.core.Transferable;
import com.stark.file.transfer.core.TransferableSendManager;
import com.stark.file.transfer.core.TransferableType;

import flc.ast.BaseAc;

import app.binding.ActivityFileSendBinding;

import util.ContactInfoFormatter;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.WiFiUtil;

import ysm.tmscgg.kgwpg.R;

public class FileSendActivity extends BaseAc<ActivityFileSendBinding> implements TransferableSendManager.ISendListener {
    private RotateAnimation rotateAnimation;


    @Override
    public int onCreate() {
        return R.layout.activity_file_send;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        TransferableSendManager sendManager = TransferableSendManager.getInstance();
        sendManager.setSendListener(this);

        // Only successful items are logged, and types other than FILE and CONTACT are skipped.
        // Each cast relies on getTransferType matching the object's class.
        sendManager.setSendListener1(new TransferableSendManager.ISendListener1() {
            @Override
            public void onCompleteItem(Transferable transferable, boolean isSuccess) {
                if (isSuccess) {
                    TransferableType transferableType = transferable.getTransferType();
                    if (transferableType == TransferableType.FILE) {
                        FileInfo fileInfo = (FileInfo) transferable;
                        Log.i("fileTransfer", "onReceivedTransferable : fileInfo = " + fileInfo.toString());
                    } else if (transferableType == TransferableType.CONTACT) {
                        TfContactInfo tfContactInfo = (TfContactInfo) transferable;
                        Log.i("fileTransfer", "onReceivedTransferable : tfContactInfo = " + ContactInfoFormatter.format(tfContactInfo));
                    }

                }
            }
        });
        mDataBinding.progressBar.setMax(sendManager.getTotalCount());
        mDataBinding.progressBar.setProgress(0);
        // Confirm stays disabled until onCompleteCount reports every item done.
        mDataBinding.confirmText.setEnabled(false);

        mDataBinding.confirmText.setOnClickListener(this);
        mDataBinding.backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.tvConfirm) {
            // Also finishes any open SelectPhotoActivity, so confirming leaves both screens.
            ActivityUtils.finishActivity(SelectPhotoActivity.class);
            onBackPressed();
        } else if (id == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }


    @Override
    public void onCompleteCount(int totalCount, int completeCount) {
        // Each report starts a fresh spinning animation on the icon. On the final count the
        // animation is cleared and the icon is set back upright.
        RotateAnimation animation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        //设置动画持续时间
        animation.setDuration(1000);
        //设置动画重复次数
        animation.setRepeatCount(Animation.INFINITE);
        mDataBinding.icon.startAnimation(animation);
        // The percentage is truncated: 5 of 6 gives 83.33 and shows 83%.
        mDataBinding.progressText.setText((int) (completeCount * 1.0f / totalCount * 100) + "%");
        mDataBinding.progressBar.setProgress(completeCount);
        if (completeCount == totalCount) {
            mDataBinding.icon.clearAnimation();
            mDataBinding.icon.setRotation(0);
            mDataBinding.icon.setImageResource(R.drawable.achuanswc);
            mDataBinding.confirmText.setEnabled(true);
            mDataBinding.confirmText.setSelected(true);
            mDataBinding.hintText.setText(R.string.transfer_success_hint);
            animation.cancel();
            mDataBinding.confirmText.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The manager is cleared here because FileSendShowQrActivity hands its state to this
        // screen instead of clearing it.
        WiFiUtil.closeHotSpot();
        TransferableSendManager.getInstance().clear();
    }
}
