/*
 * Starts sending videos from the video-transfer holder. It asks for storage and fine location
 * together, with the req_hint8 description. Once both are granted, it sets the selection screen's
 * entry type to 8, opens SelectPhotoActivity and closes the helper's dialog.
 */
package flc.ast.fragment;

import android.Manifest;
import android.view.View;

import flc.ast.activity.SelectPhotoActivity;

import helper.ClickHelper;

import stark.common.basic.utils.StkPermissionHelper;

import ysm.tmscgg.kgwpg.R;

public class SelectVideoPermissionClickListener implements View.OnClickListener {
    public final ToolFragment.VideoTransferHolder host;
    public final ClickHelper helper;

    public SelectVideoPermissionClickListener(ToolFragment.VideoTransferHolder host, ClickHelper helper) {
        this.host = host;
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        // Same permission pair as SelectPhotoPermissionClickListener, but with its own description
        // string. Denial leaves the dialog open.
        StkPermissionHelper.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION)
                .reqPermissionDesc(host.fragment.getContext().getString(R.string.req_hint8))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        // The static type is written before the activity starts, so
                        // SelectPhotoActivity can read it. The photo variant uses 7 and
                        // MusicFragment uses 9.
                        SelectPhotoActivity.sEnterType = 8;
                        host.fragment.startActivity(SelectPhotoActivity.class);
                        // The dialog closes only after the grant. A denial leaves it open.
                        helper.dismissDialog();
                    }
                }).request();
    }
}
