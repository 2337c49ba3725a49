/*
 * Runs when an earlier PasscodeView animation ends. It restores the input layout, shows the wrong
 * text in red, applies the wrong status color and shakes the indicator row. After the shake the
 * status color returns to normal. The listener's activity is reached only when notifyWrong is set
 * and a listener exists, and the listener must then be a PasscodeCallback.
 */
package flc.ast.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Color;
import android.view.View;

import flc.ast.activity.InputPwdActivity;

/**
 * Shows the wrong-passcode state when the preceding animation ends, then shakes the indicator.
 */
public class WrongPasscodeAnimator extends AnimatorListenerAdapter {

    public final PasscodeView passcodeView;

    public WrongPasscodeAnimator(PasscodeView view) {
        super();
        passcodeView = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        passcodeView.inputLayout.setVisibility(View.VISIBLE);
        passcodeView.tvPrompt.setText(passcodeView.wrongText);
        // The red text color is set directly on the prompt, apart from the status color that
        // applyStatusColor applies.
        passcodeView.tvPrompt.setTextColor(Color.parseColor("#FF5757"));

        PasscodeView.applyStatusColor(passcodeView, passcodeView.wrongStatusColor);
        Animator shakeAnim = passcodeView.createShakeAnimator(passcodeView.indicatorLayout);
        shakeAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The normal color is restored only after the shake, so the wrong color stays
                // visible while the indicator moves.
                PasscodeView.applyStatusColor(passcodeView, passcodeView.normalStatusColor);
                if (passcodeView.notifyWrong) {
                    PasscodeView.PasscodeListener listener = passcodeView.listener;
                    if (listener != null) {
                        ((InputPwdActivity.PasscodeCallback) listener).activity.mDataBinding.passcodeView.getWrongStatusColor();
                    }
                }
            }
        });
        // The end listener is added before start, so the end of the shake is always observed.
        shakeAnim.start();
    }
}
