/*
 * Stand-in for the maker SDK's transfer receiver, over TCP: it connects to the sender at the
 * address that the sender's QR code holds, saves each file under the app's "/myReceiveFile"
 * folder, confirms each item to the sender, and reports the counts on the main thread.
 */
package com.stark.file.transfer.core;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

import stark.common.basic.constant.FileType;

public class TransferableReceiveManager {
    private static final String TAG = "TransferableReceive";
    private static final TransferableReceiveManager sInstance = new TransferableReceiveManager();

    public interface IReceiveListener {
        void onGetTotalReceiveCount(int totalReceiveCount);

        void onReceivedTransferable(Transferable transferable);

        void onCompleteCount(int totalCount, int completeCount);
    }

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private volatile IReceiveListener mListener;

    public static TransferableReceiveManager getInstance() {
        return sInstance;
    }

    public void setListener(IReceiveListener listener) {
        mListener = listener;
    }

    /** content: the sender's address, as its QR code shows it. */
    public void connectSender(String content) {
        File folder = new File(PathUtils.getFilesPathExternalFirst(), "myReceiveFile");
        new Thread(() -> receive(content, folder), "transfer-receive").start();
    }

    private void receive(String host, File folder) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(host, TransferableSendManager.PORT), 10000);
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            int total = in.readInt();
            mMainHandler.post(() -> {
                if (mListener != null) mListener.onGetTotalReceiveCount(total);
            });
            for (int complete = 1; complete <= total; complete++) {
                Transferable item = read(in, folder);
                out.writeBoolean(item != null);
                out.flush();
                int count = complete;
                mMainHandler.post(() -> {
                    IReceiveListener listener = mListener;
                    if (listener == null) return;
                    if (item != null) listener.onReceivedTransferable(item);
                    listener.onCompleteCount(total, count);
                });
            }
        } catch (IOException | IllegalArgumentException e) {
            Log.w(TAG, "receiving from " + host + " stopped: " + e);
        }
    }

    /** The next item, or null when the sender could not read the file. */
    private Transferable read(DataInputStream in, File folder) throws IOException {
        if (TransferableType.valueOf(in.readUTF()) == TransferableType.CONTACT) {
            return new TfContactInfo(in.readUTF(), in.readUTF());
        }
        String name = in.readUTF();
        String type = in.readUTF();
        if (!in.readBoolean()) return null;
        String ext = FileUtils.getFileExtension(name);
        folder.mkdirs();
        long stamp = System.currentTimeMillis();
        File file;
        while ((file = new File(folder, stamp + (ext.isEmpty() ? "" : "." + ext))).exists()) stamp++;
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[64 * 1024];
            for (int n; (n = in.readInt()) > 0; ) {
                if (n > buffer.length) buffer = new byte[n];
                in.readFully(buffer, 0, n);
                out.write(buffer, 0, n);
            }
        }
        return new FileInfo(name, Uri.fromFile(file).toString(), type.isEmpty() ? null : FileType.valueOf(type), file.length());
    }
}
