/*
 * Lets the user enter a new password twice, then checks that each entry has at least six
 * characters and that the two match. A valid password is stored under the "myPassword" key through
 * SPUtil. Afterwards the static isUpdate flag decides what happens next. On first-time setup the
 * screen continues to SetSecureQuestionActivity. In update mode, reached from a verified security
 * answer, the screen closes both itself and the question screen. The two eye icons independently
 * toggle masking of their own fields.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;

import flc.ast.BaseAc;

import app.binding.SetPwdBinding;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.SPUtil;

import ysm.tmscgg.kgwpg.R;

public class SetPwdActivity extends BaseAc<SetPwdBinding> {

    /**
     * Set by the launching screen before start; SetSecureQuestionActivity sets it to true. Being
     * static and never reset here, it stays set for later launches until some caller changes it.
     */
    public static boolean isUpdate;

    /**
     * True means the first password field is masked; both fields start masked.
     */
    private boolean isHidden = true;
    /**
     * Same masking state, kept separately for the confirmation field.
     */
    private boolean isHiddenAgain = true;

    @Override
    public int onCreate() {
        return R.layout.activity_set_pwd;
    }

    @Override
    public void initData() {
        // Only the title text differs between the two modes; the real branching happens after a
        // successful save.
        if (isUpdate) {
            mDataBinding.titleText.setText(R.string.update_password);

        } else {
            mDataBinding.titleText.setText(R.string.set_pw_title);
        }
    }

    @Override
    public void initView() {
        mDataBinding.backIcon.setOnClickListener(this);
        mDataBinding.showPwdIcon.setOnClickListener(this);
        mDataBinding.showAgainIcon.setOnClickListener(this);
        mDataBinding.confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped; back is handled here and every other click is passed to
        // BaseAc.onClick.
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
        switch (view.getId()) {
            case R.id.ivSetPwShow:
                // Flipping the flag swaps the icon and the transformation together.
                // PasswordTransformationMethod shows dots, while HideReturnsTransformationMethod
                // shows the plain characters.
                isHidden = !isHidden;
                mDataBinding.showPwdIcon.setImageResource(isHidden ? R.drawable.aabuxianshi : R.drawable.aayanjing);
                mDataBinding.passwordEdit.setTransformationMethod(isHidden ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
                break;
            case R.id.ivSetPwAgainShow:
                isHiddenAgain = !isHiddenAgain;
                mDataBinding.showAgainIcon.setImageResource(isHiddenAgain ? R.drawable.aabuxianshi : R.drawable.aayanjing);
                mDataBinding.passwordAgainEdit.setTransformationMethod(isHiddenAgain ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
                break;
            case R.id.ivSetPwCom:
                String inputPassword = mDataBinding.passwordEdit.getText().toString();
                String againInputPassword = mDataBinding.passwordAgainEdit.getText().toString();
                // Example: "12345" is rejected here and "123456" passes; there is no upper length
                // limit.
                if (TextUtils.isEmpty(inputPassword) || inputPassword.length() < 6) {
                    ToastUtils.showShort(R.string.please_input_6_pw);
                    return;
                }
                if (TextUtils.isEmpty(againInputPassword) || againInputPassword.length() < 6) {
                    ToastUtils.showShort(R.string.please_input_6_pw_again);
                    return;
                }
                // The comparison is exact and case-sensitive, so "abcdef" and "ABCDEF" fail.
                if (!inputPassword.equals(againInputPassword)) {
                    ToastUtils.showShort(R.string.password_no_equals);
                    return;
                }
                // The password is saved before the mode branch, so both paths persist it.
                SPUtil.putString(mContext, "myPassword", inputPassword);
                if (isUpdate) {
                    ToastUtils.showShort(R.string.update_password_suc);
                    // In update mode the question screen is still below this one on the stack.
                    // Finishing it and then going back returns past both screens.
                    ActivityUtils.finishActivity(SetSecureQuestionActivity.class);
                    onBackPressed();
                } else {
                    // First-time setup saves nothing else here; the question screen finishes this
                    // activity once its own data is stored.
                    startActivity(SetSecureQuestionActivity.class);
                }
                break;
        }
    }
}
