package helper;

import android.app.Dialog;

/** Closes the dialog that holds a clicked view once its click has been handled; without one it does nothing. */
public class ClickHelper {
    private final Dialog mDialog;

    public ClickHelper(Dialog dialog) {
        mDialog = dialog;
    }

    public void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
    }
}
