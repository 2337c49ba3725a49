/*
 * Receiving end of a file transfer. The content string from a scanned code is passed to the shared
 * receive manager, which connects to the sender and reports progress back to this screen as its
 * listener. The total count sets the progress bar's maximum, and each completed count moves the
 * bar and the percentage. When every item is done, the spinning icon stops and the confirm button
 * is enabled. Until then confirm stays disabled, so back is the only way out.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.stark.file.transfer.core.Transferable;
import com.stark.file.transfer.core.TransferableReceiveManager;

import flc.ast.BaseAc;

import app.binding.ProgressDialogBase;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;

import ysm.tmscgg.kgwpg.R;

public class FileReceivePageActivity extends BaseAc<ProgressDialogBase> implements TransferableReceiveManager.IReceiveListener {
    private RotateAnimation rotateAnimation;
    @Override
    public int onCreate() {
        return R.layout.activity_file_receive_page;
    }

    public static void start(Context context, String content) {
        // Puts the scanned content in the "content" extra that initView hands to connectSender.
        Intent intent = IntentUtil.getIntent(context, FileReceivePageActivity.class);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    public void initData() {

    }
    @Override
    public void initView() {
        // Spins the icon around its own centre, one turn per second, until the transfer completes.
        RotateAnimation animation = new RotateAnimation(0,360, RotateAnimation.RELATIVE_TO_SELF,0.5f,RotateAnimation.RELATIVE_TO_SELF,0.5f);
        //设置动画持续时间
        animation.setDuration(1000);
        //设置动画重复次数
        animation.setRepeatCount(Animation.INFINITE);
        mDataBinding.ivIcon.startAnimation(animation);
        Intent intent = getIntent();
        String content = "";
        if (intent != null) {
            content = intent.getStringExtra("content");
        }

        TransferableReceiveManager receiveManager = TransferableReceiveManager.getInstance();
        // The listener is set before connecting, so callbacks that follow connectSender reach this
        // screen.
        receiveManager.setListener(this);
        receiveManager.connectSender(content);

        mDataBinding.tvConfirm.setEnabled(false);
        mDataBinding.tvConfirm.setOnClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Taps that come too close together are dropped. Back and confirm both just close the
        // screen.
        if (FastClickUtil.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.ivBack || id == R.id.tvConfirm) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }


    @Override
    public void onGetTotalReceiveCount(int totalReceiveCount) {
        mDataBinding.sbProgress.setMax(totalReceiveCount);
        mDataBinding.sbProgress.setProgress(0);
    }

    @Override
    public void onReceivedTransferable(Transferable t) {

    }

    @Override
    public void onCompleteCount(int totalCount, int completeCount) {
        // The percentage is truncated: 3 of 8 gives 37.5 and shows 37%. With a total of 0 the
        // division yields NaN, which casts to 0, and 0 == 0 counts as done.
        mDataBinding.tvProgress.setText((int) (completeCount * 1.0f / totalCount * 100) + "%");
        mDataBinding.sbProgress.setProgress(completeCount);
        if (completeCount == totalCount) {
            mDataBinding.tvHint.setText(R.string.receive_success_hint);
            mDataBinding.ivIcon.setImageResource(R.drawable.achuanswc);
            mDataBinding.ivIcon.clearAnimation();
            mDataBinding.ivIcon.setRotation(0);
            mDataBinding.tvConfirm.setSelected(true);
            mDataBinding.tvConfirm.setEnabled(true);
            mDataBinding.tvConfirm.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The manager outlives this screen: it stops reporting to it.
        TransferableReceiveManager.getInstance().setListener(null);
    }
}
