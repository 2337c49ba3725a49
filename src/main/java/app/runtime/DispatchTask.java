/*
 * Wraps one deferred action and its three arguments as a Runnable, so it can be given to an
 * executor or handler and performed on whatever thread runs it. Each constructor records a fixed
 * type code and stores its parameters in three untyped fields; run() switches on the code, casts
 * the fields back and performs the action. The actions cover camera focus, zoom and
 * capture-callback registration, observer swaps, emoji metadata loading, playback and DRM event
 * delivery, RTSP transport setup and writes, Wi-Fi connection checks and HTTP callback delivery.
 * An instance holds no other state: everything run() changes lives in the objects it was given.
 */
package app.runtime;

import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.util.Rational;
import android.view.Surface;

import androidx.camera.core.FocusMeteringAction;
import androidx.emoji2.text.EmojiCompatInitializer;

import http.CallbackExecutorFactory;

import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import wifiutil.WifiConnector;

// Runs one of several deferred actions; taskType, set by the constructor used, selects which.
public final class DispatchTask implements Runnable {
    public final int taskType;
    /**
     * These slots are typed only as Object, and run() casts each back to the parameter type of the
     * constructor that set taskType. The code and the slots must therefore come from the same
     * constructor, which the final fields keep true.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public DispatchTask(CameraController controller, Executor executor, androidx.camera.core.impl.CameraCaptureCallback listener) {
        this.taskType = 0;
        this.firstArg = controller;
        this.secondArg = executor;
        this.thirdArg = listener;
    }

    public DispatchTask(FocusController controller, futures.FutureBridge.Resolver completer, camera.FocusAction action) {
        this.taskType = 1;
        this.firstArg = controller;
        this.secondArg = completer;
        this.thirdArg = action;
    }

    public DispatchTask(ZoomController controller, futures.FutureBridge.Resolver completer, androidx.camera.core.ZoomState zoomState) {
        this.taskType = 2;
        this.firstArg = controller;
        this.secondArg = completer;
        this.thirdArg = zoomState;
    }

    public DispatchTask(compat.SessionCompat.StateCallbackAdapter callback, CameraCaptureSession session, Surface surface) {
        this.taskType = 3;
        this.firstArg = callback;
        this.secondArg = session;
        this.thirdArg = surface;
    }

    public DispatchTask(core.ObservableState liveData, core.ObservableState.StateObserver oldObs, core.ObservableState.StateObserver newObs) {
        this.taskType = 4;
        this.firstArg = liveData;
        this.secondArg = oldObs;
        this.thirdArg = newObs;
    }

    public DispatchTask(androidx.emoji2.text.EmojiCompat.MetadataRepoLoader loader, androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback callback, ThreadPoolExecutor executor) {
        this.taskType = 5;
        this.firstArg = loader;
        this.secondArg = callback;
        this.thirdArg = executor;
    }

    public DispatchTask(media.PlaybackCoordinator queue, collect.ImmutableSequence.Builder periods, com.google.android.exoplayer2.source.MediaSource.MediaPeriodId readingPeriodId) {
        this.taskType = 6;
        this.firstArg = queue;
        this.secondArg = periods;
        this.thirdArg = readingPeriodId;
    }

    /**
     * The audio and video format-change tasks take the same format and reuse-evaluation arguments.
     * They differ only in the dispatcher type, which decides between codes 7 and 12.
     */
    public DispatchTask(audio.AudioListener.Dispatcher eventDispatcher, media.TrackFormat format, com.google.android.exoplayer2.decoder.DecoderReuseEvaluation decoderInfo) {
        this.taskType = 7;
        this.firstArg = eventDispatcher;
        this.secondArg = format;
        this.thirdArg = decoderInfo;
    }

    public DispatchTask(com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher dispatcher, com.google.android.exoplayer2.drm.DrmSessionEventListener listener, Exception error) {
        this.taskType = 8;
        this.firstArg = dispatcher;
        this.secondArg = listener;
        this.thirdArg = error;
    }

    public DispatchTask(com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher dispatcher, com.google.android.exoplayer2.source.MediaSourceEventListener listener, com.google.android.exoplayer2.source.MediaLoadData mediaLoadData) {
        this.taskType = 9;
        this.firstArg = dispatcher;
        this.secondArg = listener;
        this.thirdArg = mediaLoadData;
    }

    public DispatchTask(com.google.android.exoplayer2.source.rtsp.RtpDataLoadable loadable, String transport,
            com.google.android.exoplayer2.source.rtsp.RtpDataChannel dataChannel) {
        this.taskType = 10;
        this.firstArg = loadable;
        this.secondArg = transport;
        this.thirdArg = dataChannel;
    }

    public DispatchTask(com.google.android.exoplayer2.source.rtsp.RtspMessageChannel.Sender writer, byte[] buffer, List signals) {
        this.taskType = 11;
        this.firstArg = writer;
        this.secondArg = buffer;
        this.thirdArg = signals;
    }

    public DispatchTask(video.VideoListener.Dispatcher eventDispatcher, media.TrackFormat format, com.google.android.exoplayer2.decoder.DecoderReuseEvaluation decoderInfo) {
        this.taskType = 12;
        this.firstArg = eventDispatcher;
        this.secondArg = format;
        this.thirdArg = decoderInfo;
    }

    public DispatchTask(WifiManager manager, ScanResult scan, wifi.ConnectionCallback callback) {
        this.taskType = 13;
        this.firstArg = manager;
        this.secondArg = scan;
        this.thirdArg = callback;
    }

    /**
     * The two HTTP delivery constructors differ only in the third parameter. A Throwable selects
     * failure delivery and a ServerResponse selects response delivery.
     */
    public DispatchTask(CallbackExecutorFactory.ExecutorCall.DeliveringCallback call, http.ResponseCallback callback, Throwable error) {
        this.taskType = 15;
        this.firstArg = call;
        this.secondArg = callback;
        this.thirdArg = error;
    }

    public DispatchTask(CallbackExecutorFactory.ExecutorCall.DeliveringCallback call, http.ResponseCallback callback, http.ServerResponse response) {
        this.taskType = 16;
        this.firstArg = call;
        this.secondArg = callback;
        this.thirdArg = response;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0: {
                CameraController controller = (CameraController) firstArg;
                Executor executor = (Executor) secondArg;
                androidx.camera.core.impl.CameraCaptureCallback listener = (androidx.camera.core.impl.CameraCaptureCallback) thirdArg;
                // The listener is added to the callback collection and mapped to its executor in
                // the same task. Both structures therefore change together, on the thread that
                // runs this task.
                CameraController.CallbackSet callbacks = controller.sessionCallbacks;
                callbacks.callbacks.add(listener);
                callbacks.executors.put(listener, executor);
                break;
            }
            case 1: {
                FocusController controller = (FocusController) firstArg;
                futures.FutureBridge.Resolver completer = (futures.FutureBridge.Resolver) secondArg;
                camera.FocusAction action = (camera.FocusAction) thirdArg;
                Exception failure = null;
                // An inactive camera rejects with OperationCanceledException. The failure is held
                // until the reject after this branch.
                if (!controller.active) {
                    failure = new androidx.camera.core.CameraControl.OperationCanceledException("Camera is not active.");
                } else {
                    // The current sensor crop region is the reference rectangle the metering
                    // points are mapped into.
                    Rect reference = controller.cameraControl.zoomControl.zoomImpl.getCropSensorRegion();
                    Rational ratio;
                    // Without a stored preview aspect ratio, the crop region's own shape is used;
                    // a 4000×3000 crop, for instance, gives a 4:3 ratio.
                    if (controller.previewAspectRatio != null) {
                        ratio = controller.previewAspectRatio;
                    } else {
                        Rect cropRegion = controller.cameraControl.zoomControl.zoomImpl.getCropSensorRegion();
                        ratio = new Rational(cropRegion.width(), cropRegion.height());
                    }
                    // Each of AF, AE and AWB is limited by the camera's own region count. A
                    // characteristic the camera does not report is passed on as a limit of 0.
                    Integer maxAfRegions = controller.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
                    List<MeteringRectangle> afRects = controller.getMeteringRectangles(action.afPoints, maxAfRegions == null ? 0
                            : maxAfRegions, ratio, reference, FocusMeteringAction.FLAG_AF);
                    Integer maxAeRegions = controller.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
                    List<MeteringRectangle> aeRects = controller.getMeteringRectangles(action.aePoints, maxAeRegions == null ? 0
                            : maxAeRegions, ratio, reference, FocusMeteringAction.FLAG_AE);
                    Integer maxAwbRegions = controller.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB);
                    List<MeteringRectangle> awbRects = controller.getMeteringRectangles(action.awbPoints, maxAwbRegions == null ? 0
                            : maxAwbRegions, ratio, reference, FocusMeteringAction.FLAG_AWB);
                    // If no point survives for any of the three, the request fails with
                    // IllegalArgumentException, and none of the controller's focus state has been
                    // touched.
                    if (afRects.isEmpty() && aeRects.isEmpty() && awbRects.isEmpty()) {
                        failure = new IllegalArgumentException(
                                "None of the specified AF/AE/AWB MeteringPoints is supported on this camera.");
                    } else {
                        // A new request supersedes any in-flight focus or cancel operation. Both
                        // are failed with the same message, and the pending auto-cancel is cleared
                        // before the new completer is stored.
                        controller.failRunningFocus("Cancelled by another startFocusAndMetering()");
                        controller.failRunningCancel("Cancelled by another startFocusAndMetering()");
                        controller.clearAutoCancel();
                        // The completer is kept in focusCompleter instead of being settled in this
                        // task.
                        controller.focusCompleter = completer;
                        MeteringRectangle[] emptyRectangles = FocusController.EMPTY_RECTANGLES;
                        // toArray uses the template's element type. When the template is shorter
                        // than the list, it returns a newly allocated array of the list's size.
                        MeteringRectangle[] afRectsArray = afRects.toArray(emptyRectangles);
                        MeteringRectangle[] aeRectsArray = aeRects.toArray(emptyRectangles);
                        MeteringRectangle[] awbRectsArray = awbRects.toArray(emptyRectangles);
                        // Detaches the result listener saved in sessionListener by the previous
                        // request. The new one is saved in the same field below, which is how the
                        // next request finds it to remove.
                        controller.cameraControl.removeCaptureResultListener(controller.sessionListener);
                        controller.clearAutoCancel();
                        controller.afRectangles = afRectsArray;
                        controller.aeRectangles = aeRectsArray;
                        controller.awbRectangles = awbRectsArray;
                        long triggerRequestStartTimestamp;
                        // When AF is to be triggered, completion starts out pending; otherwise
                        // focus is marked completed at once but unsuccessful. In both branches
                        // updateSession runs before the listener is built, because its return
                        // value is the timestamp the listener is given.
                        if (controller.shouldTriggerAf()) {
                            controller.afModeActive = true;
                            controller.focusCompleted = false;
                            controller.focusSuccessful = false;
                            triggerRequestStartTimestamp = controller.cameraControl.updateSession();
                            controller.triggerAutoFocus(null, true);
                        } else {
                            controller.afModeActive = false;
                            controller.focusCompleted = true;
                            controller.focusSuccessful = false;
                            triggerRequestStartTimestamp = controller.cameraControl.updateSession();
                        }
                        // Clears the AF state left over from the previous request before any
                        // results for this one are checked.
                        controller.lastAfState = CaptureResult.CONTROL_AF_STATE_INACTIVE;
                        // True only when supportedAfMode returns AUTO for an AUTO request; any
                        // other returned mode makes it false.
                        boolean afModeSupported = controller.cameraControl.supportedAfMode(CaptureRequest.CONTROL_AF_MODE_AUTO) == CaptureRequest.CONTROL_AF_MODE_AUTO;
                        // Saved and registered in one step, so the saved reference is the same
                        // object the next request removes.
                        FocusResultListener checkAfStateTask = (FocusResultListener) (controller.sessionListener = new FocusResultListener(controller, afModeSupported, triggerRequestStartTimestamp));
                        controller.cameraControl.resultCallback.listeners.add(checkAfStateTask);
                        // A duration of 0 or less schedules no auto-cancel. Otherwise the counter
                        // is pre-incremented and its new value is given to the task, so three
                        // requests in a row hand out three consecutive ids. The returned handle is
                        // kept in autoCancelHandle.
                        if (action.autoCancelDurationMs > 0) {
                            long timeoutId = ++controller.autoCancelId;
                            AutoCancelTask cancelTask = new AutoCancelTask(controller, timeoutId, 1);
                            controller.autoCancelHandle = controller.scheduler.schedule(cancelTask, action.autoCancelDurationMs, TimeUnit.MILLISECONDS);
                        }
                        break;
                    }
                }
                // Reached only with a failure set, because the success path breaks out of the
                // switch first and leaves the completer unsettled here.
                completer.reject(failure);
                break;
            }
            case 2: {
                ZoomController zoomControl = (ZoomController) firstArg;
                futures.FutureBridge.Resolver completer = (futures.FutureBridge.Resolver) secondArg;
                androidx.camera.core.ZoomState zoomState = (androidx.camera.core.ZoomState) thirdArg;
                // When the camera is inactive, the requested state is discarded. The ratio is
                // reset to 1.0 and snapshotted while holding the state holder's monitor, that
                // snapshot is posted, and then the completer is rejected.
                if (!zoomControl.active) {
                    synchronized (zoomControl.stateHolder) {
                        zoomControl.stateHolder.setRatio(1.0f);
                        zoomState = state.ZoomSnapshot.of(zoomControl.stateHolder);
                    }
                    zoomControl.postZoomState(zoomState);
                    completer.reject(new androidx.camera.core.CameraControl.OperationCanceledException("Camera is not active."));
                } else {
                    // When the camera is active, the requested state is posted before the zoom is
                    // applied. The completer is passed to setZoomRatio rather than settled here,
                    // and updateSession is called afterwards.
                    zoomControl.postZoomState(zoomState);
                    zoomControl.zoomImpl.setZoomRatio(zoomState.getZoomRatio(), completer);
                    zoomControl.cameraControl.updateSession();
                }
                break;
            }
            case 3: {
                compat.SessionCompat.StateCallbackAdapter callback = (compat.SessionCompat.StateCallbackAdapter) firstArg;
                CameraCaptureSession session = (CameraCaptureSession) secondArg;
                Surface value = (Surface) thirdArg;
                // Forwards the surface-prepared event to the adapter's delegate, using the session
                // and surface captured at construction.
                compat.CallbackDispatch.dispatchSurfacePrepared(callback.delegate, session, value);
                break;
            }
            case 4: {
                core.ObservableState liveData = (core.ObservableState) firstArg;
                core.ObservableState.StateObserver oldObserver = (core.ObservableState.StateObserver) secondArg;
                core.ObservableState.StateObserver newObserver = (core.ObservableState.StateObserver) thirdArg;
                // A null old observer means there is nothing to detach. Removal runs before
                // registration, so passing the same observer as old and new leaves it registered.
                if (oldObserver != null) {
                    liveData.backingData.removeObserver(oldObserver);
                }
                liveData.backingData.observeForever(newObserver);
                break;
            }
            case 5: {
                androidx.emoji2.text.EmojiCompat.MetadataRepoLoader loader = (androidx.emoji2.text.EmojiCompat.MetadataRepoLoader) firstArg;
                androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback callback = (androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback) secondArg;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) thirdArg;
                // A null loader throws NullPointerException before any loading begins.
                Objects.requireNonNull(loader);
                // The library's own background load: the executor is stored under the config's lock
                // before loading starts; a missing font provider or any other failure goes to the
                // callback first, then the executor is shut down.
                androidx.emoji2.text.BackgroundLoaderBridge.doLoad(loader, callback, executor);
                break;
            }
            case 6: {
                media.PlaybackCoordinator queue = (media.PlaybackCoordinator) firstArg;
                collect.ImmutableSequence.Builder periods = (collect.ImmutableSequence.Builder) secondArg;
                com.google.android.exoplayer2.source.MediaSource.MediaPeriodId readingPeriodId = (com.google.android.exoplayer2.source.MediaSource.MediaPeriodId) thirdArg;
                // The builder is built when the task runs, not when it is created. The resulting
                // list goes to the queue tracker together with the reading period id.
                queue.queueTracker.onQueueUpdated(periods.build(), readingPeriodId);
                break;
            }
            case 7: {
                audio.AudioListener.Dispatcher eventDispatcher = (audio.AudioListener.Dispatcher) firstArg;
                media.TrackFormat format = (media.TrackFormat) secondArg;
                com.google.android.exoplayer2.decoder.DecoderReuseEvaluation decoderInfo = (com.google.android.exoplayer2.decoder.DecoderReuseEvaluation) thirdArg;
                audio.AudioListener innerListener = eventDispatcher.listener;
                int sdkLevel = com.google.android.exoplayer2.util.Util.SDK_INT;
                // The listener gets the one-argument format callback first, then the two-argument
                // one carrying the decoder reuse evaluation.
                innerListener.onAudioInputFormatChanged(format);
                eventDispatcher.listener.onAudioInputFormatChanged(format, decoderInfo);
                break;
            }
            case 8: {
                com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher dispatcher = (com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher) firstArg;
                com.google.android.exoplayer2.drm.DrmSessionEventListener listener = (com.google.android.exoplayer2.drm.DrmSessionEventListener) secondArg;
                Exception error = (Exception) thirdArg;
                // The window index and media period id are read from the dispatcher when the task
                // runs.
                listener.onDrmSessionManagerError(dispatcher.windowIndex, dispatcher.mediaPeriodId, error);
                break;
            }
            case 9: {
                com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher dispatcher = (com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher) firstArg;
                com.google.android.exoplayer2.source.MediaSourceEventListener listener = (com.google.android.exoplayer2.source.MediaSourceEventListener) secondArg;
                com.google.android.exoplayer2.source.MediaLoadData mediaLoadData = (com.google.android.exoplayer2.source.MediaLoadData) thirdArg;
                // Reports the downstream format change for the dispatcher's window and period, the
                // same way as the DRM case.
                listener.onDownstreamFormatChanged(dispatcher.windowIndex, dispatcher.mediaPeriodId, mediaLoadData);
                break;
            }
            case 10: {
                com.google.android.exoplayer2.source.rtsp.RtpDataLoadable loadable = (com.google.android.exoplayer2.source.rtsp.RtpDataLoadable) firstArg;
                String transport = (String) secondArg;
                com.google.android.exoplayer2.source.rtsp.RtpDataChannel dataChannel = (com.google.android.exoplayer2.source.rtsp.RtpDataChannel) thirdArg;
                // The loadable's event listener must be a SessionListenerRef whose target is the
                // RtpLoadInfo being set up; any other type throws ClassCastException.
                com.google.android.exoplayer2.source.rtsp.RtspMediaPeriod.RtpLoadInfo loadInfo = (com.google.android.exoplayer2.source.rtsp.RtspMediaPeriod.RtpLoadInfo) ((SessionListenerRef) loadable.eventListener).target;
                // The string is stored first; maybeSetupTracks() runs whether or not a listener came back.
                loadInfo.transport = transport;
                com.google.android.exoplayer2.source.rtsp.RtspMessageChannel.InterleavedBinaryDataListener interleavedListener = dataChannel.getInterleavedBinaryDataListener();
                // A non-null interleaved listener is registered in the RTSP client's message
                // channel under the data channel's local port, and the period is marked as using
                // RTP over TCP. A null one leaves both unchanged.
                if (interleavedListener != null) {
                    com.google.android.exoplayer2.source.rtsp.RtspClient rtspClient = loadInfo.period.rtspClient;
                    int localPort = dataChannel.getLocalPort();
                    rtspClient.messageChannel.interleavedBinaryDataListeners.put(localPort, interleavedListener);
                    loadInfo.period.isUsingRtpTcp = true;
                }
                loadInfo.period.maybeSetupTracks();
                break;
            }
            case 11: {
                com.google.android.exoplayer2.source.rtsp.RtspMessageChannel.Sender writer = (com.google.android.exoplayer2.source.rtsp.RtspMessageChannel.Sender) firstArg;
                byte[] payload = (byte[]) secondArg;
                List signals = (List) thirdArg;
                Objects.requireNonNull(writer);
                // Any exception from the write is caught, so run() returns normally. While the
                // channel is still open, the message listener must be non-null or
                // NullPointerException is thrown; when the channel is closed nothing further
                // happens.
                try {
                    writer.outputStream.write(payload);
                } catch (Exception e) {
                    if (!writer.channel.closed) {
                        Objects.requireNonNull(writer.channel.messageListener);
                    }
                }
                break;
            }
            case 12: {
                video.VideoListener.Dispatcher eventDispatcher = (video.VideoListener.Dispatcher) firstArg;
                media.TrackFormat format = (media.TrackFormat) secondArg;
                com.google.android.exoplayer2.decoder.DecoderReuseEvaluation decoderInfo = (com.google.android.exoplayer2.decoder.DecoderReuseEvaluation) thirdArg;
                video.VideoListener innerListener = eventDispatcher.listener;
                int sdkLevel = com.google.android.exoplayer2.util.Util.SDK_INT;
                // Same order as the audio case: the one-argument callback comes before the one
                // carrying the reuse evaluation.
                innerListener.onVideoInputFormatChanged(format);
                eventDispatcher.listener.onVideoInputFormatChanged(format, decoderInfo);
                break;
            }
            case 13: {
                WifiManager wifiManager = (WifiManager) firstArg;
                ScanResult scanResult = (ScanResult) secondArg;
                wifi.ConnectionCallback callback = (wifi.ConnectionCallback) thirdArg;
                int mode = wifiutil.ScanConnector.MODE;
                // A null scan result passes a null BSSID to the connection check. The callback
                // must be a WifiConnector.ResultCallback: a match reports success, and anything
                // else reports ANDROID_10_IMMEDIATELY_DROPPED_CONNECTION.
                if (wifiutil.WifiChecks.isConnectedTo(wifiManager, scanResult != null ? scanResult.BSSID : null)) {
                    ((WifiConnector.ResultCallback) callback).onSuccess();
                } else {
                    ((WifiConnector.ResultCallback) callback).onFailure(wifi.ConnectionError.ANDROID_10_IMMEDIATELY_DROPPED_CONNECTION);
                }
                break;
            }
            case 14: {
                WifiManager wifiManager = (WifiManager) firstArg;
                String bssid = (String) secondArg;
                wifi.ConnectionCallback callback = (wifi.ConnectionCallback) thirdArg;
                int mode = wifiutil.DirectConnector.MODE;
                // Same check as the scan case, but with the BSSID given directly as a string.
                if (wifiutil.WifiChecks.isConnectedTo(wifiManager, bssid)) {
                    ((WifiConnector.ResultCallback) callback).onSuccess();
                } else {
                    ((WifiConnector.ResultCallback) callback).onFailure(wifi.ConnectionError.ANDROID_10_IMMEDIATELY_DROPPED_CONNECTION);
                }
                break;
            }
            case 15: {
                CallbackExecutorFactory.ExecutorCall.DeliveringCallback call = (CallbackExecutorFactory.ExecutorCall.DeliveringCallback) firstArg;
                http.ResponseCallback callback = (http.ResponseCallback) secondArg;
                Throwable error = (Throwable) thirdArg;
                // Reports the failure against the outer call, not against the delivering callback.
                callback.onFailure(call.outer, error);
                break;
            }
            case 16: {
                CallbackExecutorFactory.ExecutorCall.DeliveringCallback call = (CallbackExecutorFactory.ExecutorCall.DeliveringCallback) firstArg;
                http.ResponseCallback callback = (http.ResponseCallback) secondArg;
                http.ServerResponse response = (http.ServerResponse) thirdArg;
                // Cancellation is checked at delivery time. If the underlying call is canceled by
                // the time this task runs, the callback gets onFailure with
                // IOException("Canceled") instead of the response it was given.
                boolean isCanceled = call.outer.delegate.isCanceled();
                CallbackExecutorFactory.ExecutorCall outerCall = call.outer;
                if (isCanceled) {
                    callback.onFailure(outerCall, new IOException("Canceled"));
                } else {
                    callback.onResponse(outerCall, response);
                }
                break;
            }
        }
    }
}
