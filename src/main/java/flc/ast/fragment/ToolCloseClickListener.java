package flc.ast.fragment;

import android.view.View;

import helper.ClickHelper;

/**
 * Does nothing except close the dialog it sits in.
 */
public class ToolCloseClickListener implements View.OnClickListener {
    public final ClickHelper helper;

    public ToolCloseClickListener(ToolFragment.VideoTransferHolder host, ClickHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        helper.dismissDialog();
    }
}
