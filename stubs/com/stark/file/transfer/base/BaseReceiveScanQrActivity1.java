/*
 * Stand-in for the maker SDK's QR-scanning screen of the receiver. The camera and its decoder are
 * a device, so none runs here: the screen shows its layout, and a decoded code handed to
 * onScanResultCallback() goes on to goFileReceiveActivity() with the code's text.
 */
package com.stark.file.transfer.base;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.Result;
import com.king.zxing.ViewfinderView;

import stark.common.api.R;

public abstract class BaseReceiveScanQrActivity1 extends AppCompatActivity {
    protected ViewfinderView mViewfinderView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initUI();
    }

    public abstract int getLayoutId();

    public void initUI() {
    }

    public int getViewfinderViewId() {
        return R.id.viewfinderView;
    }

    /** Where the decoder hands a scanned code; a code without text is a failed scan. */
    public boolean onScanResultCallback(Result result) {
        if (result == null || TextUtils.isEmpty(result.getText())) {
            onScanResultFailure();
            return false;
        }
        goFileReceiveActivity(result.getText());
        return true;
    }

    public abstract void goFileReceiveActivity(String content);

    public void onScanResultFailure() {
    }
}
