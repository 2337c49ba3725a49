/*
 * Passcode entry screen for the privacy album. It reads the saved passcode from shared preferences
 * under "myPassword" and gives it to the PasscodeView in mode 1. A successful entry opens
 * PrivacyAlbumActivity and closes this screen. The forget link sends the user to
 * SetSecureQuestionActivity with its update flag set.
 */
package flc.ast.activity;

import android.view.View;

import app.binding.ActivityInputPwdBinding;

import flc.ast.BaseAc;
import flc.ast.view.PasscodeView;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.SPUtil;

import ysm.tmscgg.kgwpg.R;

public class InputPwdActivity extends BaseAc<ActivityInputPwdBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_input_pwd;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvForget.setOnClickListener(this);
        // Any character outside '0'..'9' makes initView throw a RuntimeException, so the view is
        // only given all-digit strings.
        String pwd = SPUtil.getString(mContext, "myPassword", "");
        PasscodeView passcodeView = mDataBinding.passcodeView;
        // The stored passcode may only contain digits
        for (int i = 0; i < pwd.length(); i++) {
            char c = pwd.charAt(i);
            if (c < '0' || c > '9') {
                throw new RuntimeException("must be number digit");
            }
        }
        passcodeView.password = pwd;
        passcodeView.mode = 1;
        mDataBinding.passcodeView.listener = new PasscodeCallback(this);
    }

    /** The passcode view's listener; its animators reach this screen through activity. */
    public static class PasscodeCallback implements PasscodeView.PasscodeListener {
        public final InputPwdActivity activity;

        PasscodeCallback(InputPwdActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFail() {
        }

        @Override
        public void onSuccess() {
            // finish() takes this screen off the back stack, so pressing Back in the album does
            // not return to passcode entry.
            activity.startActivity(PrivacyAlbumActivity.class);
            activity.finish();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Clicks for which FastClickUtil.isFastClick() returns true are ignored, so a double tap
        // cannot start a screen twice.
        if (!FastClickUtil.isFastClick()) {
            if (v.getId() == R.id.ivBack) {
                onBackPressed();
            } else if (v.getId() == R.id.tvForget) {
                // A forgotten passcode is replaced after the security question is answered; the
                // new one is read when this screen opens again.
                SetSecureQuestionActivity.isUpdate = true;
                startActivity(SetSecureQuestionActivity.class);
                finish();
            } else {
                super.onClick(v);
            }
        }
    }
}
