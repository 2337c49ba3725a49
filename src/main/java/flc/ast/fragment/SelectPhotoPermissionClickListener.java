package flc.ast.fragment;

import android.Manifest;
import android.view.View;

import flc.ast.activity.SelectPhotoActivity;

import helper.ClickHelper;

import stark.common.basic.utils.StkPermissionHelper;

import ysm.tmscgg.kgwpg.R;

public class SelectPhotoPermissionClickListener implements View.OnClickListener {
    public final ToolFragment.PhotoTransferHolder host;
    public final ClickHelper helper;

    public SelectPhotoPermissionClickListener(ToolFragment.PhotoTransferHolder host, ClickHelper helper) {
        this.host = host;
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        // Storage and fine location are requested together, and both must be granted. Only
        // onGranted is handled, so a denial neither launches anything nor closes the dialog.
        StkPermissionHelper.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION)
                .reqPermissionDesc(host.fragment.getContext().getString(R.string.req_hint7))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        // Entry type 7 is assigned before the launch so the activity starts with
                        // it in place.
                        SelectPhotoActivity.sEnterType = 7;
                        host.fragment.startActivity(SelectPhotoActivity.class);
                        helper.dismissDialog();
                    }
                }).request();
    }
}
