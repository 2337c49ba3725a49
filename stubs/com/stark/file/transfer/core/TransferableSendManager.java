/*
 * Stand-in for the maker SDK's transfer sender, over TCP: it listens on PORT, and to the first
 * receiver that connects it sends the count, then each item (a file's bytes read through its uri,
 * a contact as text), and counts the items as the receiver confirms them. Callbacks run on the
 * main thread.
 */
package com.stark.file.transfer.core;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.blankj.utilcode.util.Utils;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.IOUtil;

public class TransferableSendManager {
    /** The port the sender listens on; the receiver takes the address from the sender's QR code. */
    public static final int PORT = 8899;
    private static final String TAG = "TransferableSend";
    private static final TransferableSendManager sInstance = new TransferableSendManager();

    public interface ISendListener {
        void onCompleteCount(int totalCount, int completeCount);
    }

    public interface ISendListener1 {
        void onCompleteItem(Transferable transferable, boolean isSuccess);
    }

    public interface IServerCallback {
        void onFirstClientCome();
    }

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private List<Transferable> mTransferables = new ArrayList<>();
    private ISendListener mSendListener;
    private ISendListener1 mSendListener1;
    private volatile ServerSocket mServerSocket;
    private volatile Socket mClient;
    /** The count last handed to the listener (main thread). */
    private int mCompleteCount;

    public static TransferableSendManager getInstance() {
        return sInstance;
    }

    public void setTransferables(List<Transferable> transferables) {
        mTransferables = new ArrayList<>(transferables);
    }

    public int getTotalCount() {
        return mTransferables.size();
    }

    /** A listener set once sending has begun hears the count reached so far, right after its caller's turn. */
    public void setSendListener(ISendListener listener) {
        mSendListener = listener;
        mMainHandler.post(() -> {
            if (listener != null && mSendListener == listener && mCompleteCount > 0) {
                listener.onCompleteCount(getTotalCount(), mCompleteCount);
            }
        });
    }

    public void setSendListener1(ISendListener1 listener) {
        mSendListener1 = listener;
    }

    /** Listens now; the first receiver is reported to callback, then served in the background. */
    public void createServerSocket(IServerCallback callback) {
        closeSockets();
        mCompleteCount = 0;
        List<Transferable> items = new ArrayList<>(mTransferables);
        ContentResolver resolver = Utils.getApp().getContentResolver();
        try {
            ServerSocket server = new ServerSocket();
            server.setReuseAddress(true);
            // Off a device the setting "transfer.host" (the address the QR code shows) is the only one listened on.
            String host = System.getProperty("transfer.host");
            server.bind(host == null ? new InetSocketAddress(PORT) : new InetSocketAddress(host, PORT));
            mServerSocket = server;
            new Thread(() -> serve(server, items, resolver, callback), "transfer-send").start();
        } catch (IOException e) {
            Log.e(TAG, "cannot listen on port " + PORT, e);
        }
    }

    private void serve(ServerSocket server, List<Transferable> items, ContentResolver resolver, IServerCallback callback) {
        try (Socket client = server.accept()) {
            mClient = client;
            server.close();
            mMainHandler.post(() -> {
                if (mClient == client) callback.onFirstClientCome();
            });
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(client.getOutputStream()));
            DataInputStream in = new DataInputStream(client.getInputStream());
            out.writeInt(items.size());
            for (int i = 0; i < items.size(); i++) {
                Transferable item = items.get(i);
                write(item, out, resolver);
                out.flush();
                boolean ok = in.readBoolean();
                int complete = i + 1;
                mMainHandler.post(() -> {
                    if (mClient != client) return;
                    mCompleteCount = complete;
                    if (mSendListener1 != null) mSendListener1.onCompleteItem(item, ok);
                    if (mSendListener != null) mSendListener.onCompleteCount(items.size(), complete);
                });
            }
        } catch (IOException e) {
            Log.w(TAG, "sending stopped: " + e);
        }
    }

    private void write(Transferable item, DataOutputStream out, ContentResolver resolver) throws IOException {
        out.writeUTF(item.getTransferType().name());
        if (item instanceof TfContactInfo) {
            TfContactInfo contact = (TfContactInfo) item;
            out.writeUTF(contact.name);
            out.writeUTF(contact.phone);
            return;
        }
        FileInfo file = (FileInfo) item;
        out.writeUTF(file.name);
        out.writeUTF(file.fileType == null ? "" : file.fileType.name());
        InputStream source;
        try {
            source = open(file.uri, resolver);
        } catch (IOException | SecurityException e) {
            Log.w(TAG, "cannot read " + file.uri + ": " + e);
            out.writeBoolean(false);
            return;
        }
        out.writeBoolean(true);
        try (InputStream in = source) {
            byte[] buffer = new byte[64 * 1024];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.writeInt(n);
                out.write(buffer, 0, n);
            }
        }
        out.writeInt(0);
    }

    private static InputStream open(String uri, ContentResolver resolver) throws IOException {
        if (uri.startsWith("/")) return new FileInputStream(uri);
        InputStream in = resolver.openInputStream(Uri.parse(uri));
        if (in == null) throw new FileNotFoundException(uri);
        return in;
    }

    private void closeSockets() {
        IOUtil.close(mServerSocket);
        IOUtil.close(mClient);
        mServerSocket = null;
        mClient = null;
    }

    /** Stops listening or sending and forgets the items and listeners. */
    public void clear() {
        closeSockets();
        mTransferables = new ArrayList<>();
        mSendListener = null;
        mSendListener1 = null;
        mCompleteCount = 0;
    }
}
