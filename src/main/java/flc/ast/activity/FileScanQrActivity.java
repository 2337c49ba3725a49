/*
 * Code-scanning screen for the receiver. The base class does the scanning, while this subclass
 * supplies the layout, styles the status bar, clears the viewfinder label and wires the back
 * button. It passes each scanned content string to FileReceivePageActivity and ignores failed
 * scans.
 */
package flc.ast.activity;

import android.view.View;

import com.stark.file.transfer.base.BaseReceiveScanQrActivity1;

import stark.common.basic.utils.StatusBarUtils;

import ysm.tmscgg.kgwpg.R;

public class FileScanQrActivity extends BaseReceiveScanQrActivity1 {

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_scan_qr;
    }

    @Override
    public void initUI() {
        super.initUI();
        StatusBarUtils.with(this).init();
        StatusBarUtils.setSystemStatusTextColor(false,this);
        mViewfinderView = findViewById(getViewfinderViewId());
        if (mViewfinderView != null) {
            mViewfinderView.setLabelText("");
        }
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void goFileReceiveActivity(String content) {
        FileReceivePageActivity.start(this,content);
    }

    @Override
    public void onScanResultFailure() {

    }
}
