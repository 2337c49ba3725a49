/*
 * Opens the transfer-record screen from the tool fragment's record holder and closes the helper's
 * dialog.
 */
package flc.ast.fragment;

import android.view.View;

import flc.ast.activity.TransferRecordActivity;

import helper.ClickHelper;

public class TransferRecordClickListener implements View.OnClickListener {
    public final ToolFragment.TransferRecordHolder host;
    public final ClickHelper helper;

    /**
     * Both the holder and the helper are kept, because onClick uses the holder's fragment to start
     * the activity.
     */
    public TransferRecordClickListener(ToolFragment.TransferRecordHolder host, ClickHelper helper) {
        this.host = host;
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        host.fragment.startActivity(TransferRecordActivity.class);
        // dismissDialog is called after the start request, on every tap.
        helper.dismissDialog();
    }
}
