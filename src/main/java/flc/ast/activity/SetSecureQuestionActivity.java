/*
 * Manages the security question and answer in two modes, chosen by the static isUpdate flag. In
 * setup mode the user picks a question from a bottom menu built from R.array.question_list and
 * types an answer. The answer, the question and an "isHavePassword" flag are then stored through
 * SPUtil, after which both this screen and SetPwdActivity close. In update mode the stored
 * question is prefilled and the typed answer must match the stored pair. On a match the screen
 * opens SetPwdActivity in update mode.
 */
package flc.ast.activity;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;

import flc.ast.BaseAc;

import app.binding.SetSecureQuestionBinding;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.SPUtil;

import ysm.tmscgg.kgwpg.R;

public class SetSecureQuestionActivity extends BaseAc<SetSecureQuestionBinding> {

    /**
     * Chosen by the caller before launch and never reset here; it is read in both initData and
     * onClickCallback.
     */
    public static boolean isUpdate;

    /**
     * Index of the last chosen menu entry, starting at 0; it also decides which entry is
     * preselected when the menu reopens.
     */
    private int selectMenuIndex = 0;
    private String[] dataList;

    @Override
    public int onCreate() {
        return R.layout.activity_set_secure_question;
    }

    @Override
    public void initData() {
        // Loaded before any click can open the menu, which indexes into this array.
        dataList = getResources().getStringArray(R.array.question_list);
        if (isUpdate) {
            mDataBinding.titleText.setText(R.string.modify_pwd_text);
            // An empty string is shown when no question has been stored yet.
            String myProblem = SPUtil.getString(mContext, "myProblem", "");
            mDataBinding.questionText.setText(myProblem);
        } else {
            mDataBinding.titleText.setText(R.string.set_secure_title);
        }
    }

    @Override
    public void initView() {
        mDataBinding.backIcon.setOnClickListener(this);
        mDataBinding.questionLayout.setOnClickListener(this);
        // With no input type and no focus, the question text can only change through the menu
        // selection.
        mDataBinding.questionText.setInputType(InputType.TYPE_NULL);
        mDataBinding.questionText.setFocusable(false);
        mDataBinding.nextIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (!FastClickUtil.isFastClick()) {
            if (v.getId() == R.id.ivBack) {
                onBackPressed();
            } else if (v.getId() == R.id.llQuestion) {
                BottomMenu questionDialog = BottomMenu.show(dataList);
                questionDialog.setTitle(getString(R.string.question_text));
                questionDialog.setOnMenuItemClickListener(new OnMenuItemClickListener<BottomMenu>() {
                    @Override
                    public boolean onClick(BottomMenu dialog, CharSequence text, int index) {
                        selectMenuIndex = index;
                        // The displayed text, not the index, is what gets stored or compared
                        // later.
                        mDataBinding.questionText.setText(dataList[selectMenuIndex]);
                        return false;
                    }
                });
                // preselect the current question
                questionDialog.setSelection(selectMenuIndex);
            } else {
                super.onClick(v);
            }
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivSetAnswerNext) {
            String inputAnswer = mDataBinding.answerEdit.getText().toString();
            // Only the answer is checked for emptiness; the question is whatever text the field
            // currently shows.
            String selectProblem = mDataBinding.questionText.getText().toString();
            if (TextUtils.isEmpty(inputAnswer)) {
                ToastUtils.showShort(R.string.please_set_answer);
                return;
            }
            if (isUpdate) {
                String myAnswer = SPUtil.getString(mContext, "myAnswer", "");
                String myProblem = SPUtil.getString(mContext, "myProblem", "");
                // Both values must match exactly. Choosing a different question than the prefilled
                // one fails even with the correct answer.
                if (myProblem.equals(selectProblem) && myAnswer.equals(inputAnswer)) {
                    // The static flag must be set before the start, because SetPwdActivity reads
                    // it in initData.
                    SetPwdActivity.isUpdate = true;
                    startActivity(SetPwdActivity.class);
                } else {
                    ToastUtils.showShort(R.string.answer_def);
                }
            } else {
                // Stores the answer, the question and the flag that marks a password as
                // configured.
                SPUtil.putString(mContext, "myAnswer", inputAnswer);
                SPUtil.putString(mContext, "myProblem", selectProblem);
                SPUtil.putBoolean(mContext, "isHavePassword", true);
                ToastUtils.showShort(R.string.password_set_suc);
                // In setup mode SetPwdActivity sits below this screen; finishing it and going back
                // returns to whatever started password setup.
                ActivityUtils.finishActivity(SetPwdActivity.class);
                onBackPressed();
            }
        }
    }
}
