/*
 * Runs when an earlier PasscodeView animation ends. It restores the input layout, applies the
 * correct status color and text, and then over 500 ms fades and shrinks the lock icon while the
 * unlock icon grows in. Only when that second animation ends, and only if a listener is set, does
 * it finish input and open the privacy album through the listener's activity. sEnterPrivacy is set
 * before the album is started.
 */
package flc.ast.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import flc.ast.activity.InputPwdActivity;
import flc.ast.activity.PrivacyAlbumActivity;

/**
 * Shows the correct-passcode state when the preceding animation ends, then opens the privacy album.
 */
public class CorrectPasscodeAnimator extends AnimatorListenerAdapter {


    public final PasscodeView passcodeView;

    public CorrectPasscodeAnimator(PasscodeView view) {
        super();
        passcodeView = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        passcodeView.inputLayout.setVisibility(View.VISIBLE);
        PasscodeView.applyStatusColor(passcodeView, passcodeView.correctStatusColor);
        passcodeView.tvPrompt.setText(passcodeView.correctText);
        // The lock and unlock animations both last 500 ms and start together; only the unlock
        // animation carries the listener.
        passcodeView.lockIcon.animate().alpha(0f).scaleX(0f).scaleY(0f).setDuration(500).start();
        passcodeView.unlockIcon.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(500)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (passcodeView.listener != null) {
                            PasscodeView.finishInput(passcodeView);
                            // The cast requires the listener to be an
                            // InputPwdActivity.PasscodeCallback; any other listener type throws
                            // ClassCastException here.
                            InputPwdActivity.PasscodeCallback callback = (InputPwdActivity.PasscodeCallback) passcodeView.listener;
                            PrivacyAlbumActivity.sEnterPrivacy = true;
                            callback.activity.startActivity(PrivacyAlbumActivity.class);
                            callback.activity.onBackPressed();
                        }
                    }
                }).start();
    }
}
