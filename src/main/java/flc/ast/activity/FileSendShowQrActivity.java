/*
 * Sender's waiting screen. It shows a QR code of this device's IP address, redrawn on every
 * connectivity change, and starts the shared send manager's server socket. When the first client
 * arrives it opens FileSendActivity, marks the hand-off and closes itself, so onDestroy leaves the
 * manager's state for the next screen; otherwise onDestroy clears it. A separate background task
 * listens on port 8898 for one connection. onDestroy closes that socket and unregisters the
 * network receiver.
 */
package flc.ast.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.stark.file.transfer.core.TransferableSendManager;

import flc.ast.BaseAc;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.IOException;
import java.net.ServerSocket;

import app.binding.TitleBarBinding;

import qrcode.QrCodeUtil;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IOUtil;
import stark.common.basic.utils.RxUtil;

import ysm.tmscgg.kgwpg.R;

public class FileSendShowQrActivity extends BaseAc<TitleBarBinding> {
    private BroadcastReceiver mNetReceiver;
    private ImageView mQrCodeView;
    /**
     * Written on the background thread and closed from the main thread in onDestroy, hence
     * volatile.
     */
    private volatile ServerSocket mServerSocket;
    /**
     * Set only when the first client arrives, so onDestroy knows the send manager's state now
     * belongs to FileSendActivity.
     */
    private boolean hasGoFileSend = false;


    /**
     * create a local server socket and wait for one connection,
     * remember destroy it.
     */
    private void createCheckConnectTask() {
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                try {
                    // accept blocks until one client connects or the socket is closed. Closing it
                    // from destroyCheckConnectTask makes accept throw; that exception is caught
                    // here. A screen destroyed before the socket was set closes it here instead.
                    mServerSocket = new ServerSocket(8898);
                    if (isDestroyed()) mServerSocket.close();
                    IOUtil.close(mServerSocket.accept());
                    mServerSocket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                emitter.onNext(true);
            }

            // The task's result is ignored.
            @Override
            public void accept(Boolean connected) {
            }
        });
    }

    private void destroyCheckConnectTask() {
        IOUtil.close(mServerSocket);
    }

    // prefer an address starting with 192, else fall back to the default one
    private String getIp() {
        // Off a device (runs, tests) the setting "transfer.host" names this machine instead.
        String host = System.getProperty("transfer.host");
        if (!TextUtils.isEmpty(host)) return host;
        String ip;
        String wifiIp="";
        ip = NetworkUtils.getIPAddress(true);
        try {
            wifiIp = NetworkUtils.getIpAddressByWifi();
            if (!TextUtils.isEmpty(wifiIp) && wifiIp.startsWith("192")) {
                return wifiIp;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ip;
    }


    private void registerNetReceiver() {
        // The null check stops a second registration. unregisterNetReceiver resets the field, so
        // registering again works.
        if (mNetReceiver == null) {
            mNetReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Runs on the main thread, so the view can be updated directly.
                    updateQrView(mQrCodeView);
                }
            };
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(mNetReceiver, intentFilter);
        }
    }

    private void unregisterNetReceiver() {
        if (mNetReceiver != null) {
            unregisterReceiver(mNetReceiver);
            mNetReceiver = null;
        }
    }

    private void updateQrView(ImageView qrCodeView) {
        // A 300 dp square, converted to pixels for the bitmap size.
        int size = SizeUtils.dp2px(300f);
        String ip = getIp();
        if (TextUtils.isEmpty(ip)) {
            // An empty address is still encoded, as the text invalid_ip, so the view always gets a
            // fresh code.
            ip = "invalid_ip";
        }
        qrCodeView.setImageBitmap(QrCodeUtil.createQrCode(ip, size));
    }


    @Override
    public int onCreate() {
        return R.layout.activity_file_send_show_qr;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mDataBinding.tvBack.setOnClickListener(this);
        hasGoFileSend = false;
        mQrCodeView = mDataBinding.ivQrCode;
        updateQrView(mQrCodeView);
        registerNetReceiver();

        // This socket belongs to the send manager and is separate from the one on port 8898. The
        // callback sets hasGoFileSend before onBackPressed, so the destroy that follows keeps the
        // manager's state.
        TransferableSendManager.getInstance().createServerSocket(new TransferableSendManager.IServerCallback() {
            @Override
            public void onFirstClientCome() {
                startActivity(FileSendActivity.class);
                hasGoFileSend = true;
                FileSendShowQrActivity.this.onBackPressed();
            }
        });
        createCheckConnectTask();
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.tvBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the manager only when no client arrived. After a hand-off, FileSendActivity
        // clears it in its own onDestroy.
        if (!hasGoFileSend) {
            TransferableSendManager.getInstance().clear();
        }

        unregisterNetReceiver();
        destroyCheckConnectTask();
    }
}
