package flc.ast.fragment;

import android.Manifest;
import android.view.View;

import flc.ast.activity.FileScanQrActivity;

import helper.ClickHelper;

import stark.common.basic.utils.StkPermissionHelper;

public class ScanQrStoragePermissionClickListener implements View.OnClickListener {
    public final ToolFragment.VideoTransferHolder host;
    public final ClickHelper helper;

    public ScanQrStoragePermissionClickListener(ToolFragment.VideoTransferHolder host, ClickHelper helper) {
        this.host = host;
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        // Same camera and storage request as ScanQrPermissionClickListener, attached to the
        // video transfer holder instead.
        StkPermissionHelper.permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .reqPermissionDesc("接收文件需要使用相机权限，用于扫描传输文件生成的二维码，接收图片、视频等文件需要存储权限，接收通讯录要将通讯录写入手机，需要写联系人权限，是否申请相关权限？")
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        // The scanner opens and the dialog closes only once both permissions
                        // are granted.
                        host.fragment.startActivity(FileScanQrActivity.class);
                        helper.dismissDialog();
                    }
                }).request();
    }
}
