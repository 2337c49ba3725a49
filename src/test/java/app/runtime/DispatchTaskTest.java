/*
 * Drives DispatchTask, whose constructor takes a target and its arguments and whose run() acts on
 * them, against real or Robolectric-shadowed camera, media, RTSP, Wi-Fi and Retrofit objects, then
 * checks what run() did. Most tests build the task and call run() on the test thread, so its work
 * is done before the assertions. The shared events list records callbacks in the order they arrive
 * and is compared whole. Static helpers build a camera controller with a fixed 4000x3000 crop
 * region, fake capture results tagged with a session update id, and read the failure message out
 * of a Resolver's future.
 */
package app.runtime;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.camera2.*;
import android.net.wifi.*;
import android.view.Surface;

import androidx.camera.core.SurfaceOrientedMeteringPointFactory;
import androidx.emoji2.text.EmojiCompat;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.rtsp.*;

import java.io.*;
import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;

import futures.FutureBridge.Resolver;
import http.CallbackExecutorFactory.ExecutorCall;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
    /**
     * Anonymous listeners append here. JUnit makes a new instance for every test, so the list
     * starts empty in each.
     */
    private final List<Object> events = new ArrayList<>();

    /**
     * Builds a controller from shadowed characteristics that allow maxAfRegions AF regions and
     * offer only the AUTO AF mode. Passing 0 leaves no room for any AF metering point, which the
     * focus failure test relies on. The zoom implementation gets a 4000x3000 crop region, the base
     * for the rectangles the focus and zoom tests expect.
     */
    private static CameraController camera(int maxAfRegions) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadow.extract(characteristics);
        shadow.set(CameraCharacteristics.CONTROL_MAX_REGIONS_AF, maxAfRegions);
        shadow.set(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES, new int[] {CaptureRequest.CONTROL_AF_MODE_AUTO});
        CameraController controller = new CameraController(characteristics);
        controller.zoomControl.zoomImpl = new ZoomController.ZoomImpl(new Rect(0, 0, 4000, 3000));
        return controller;
    }

    /** A result of a request tagged with sessionUpdateId, as the camera control tags them. */
    private static TotalCaptureResult result(Integer afMode, Integer afState, long sessionUpdateId) throws Exception {
        TotalCaptureResult result = ShadowTotalCaptureResult.newTotalCaptureResult();
        ShadowCaptureResult shadow = Shadow.extract(result);
        if (afMode != null) shadow.set(CaptureResult.CONTROL_AF_MODE, afMode);
        if (afState != null) shadow.set(CaptureResult.CONTROL_AF_STATE, afState);
        // CaptureRequest has no public constructor, so a bare one is made by reflection. Its
        // mUserTag carries the session update id, and the result's mRequest points at it; through
        // this link a checker sees which update produced the result.
        Constructor<CaptureRequest> constructor = CaptureRequest.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        CaptureRequest request = constructor.newInstance();
        set(CaptureRequest.class, request, "mUserTag", sessionUpdateId);
        set(CaptureResult.class, result, "mRequest", request);
        return result;
    }

    /**
     * getDeclaredField finds only fields declared on type itself, not inherited ones. Callers
     * therefore name the declaring class, as with mRequest on CaptureResult rather than on
     * TotalCaptureResult.
     */
    private static void set(Class<?> type, Object target, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /**
     * Returns the message of the exception the future failed with. future.get blocks, so call it
     * only once the resolver has been completed; assertThrows fails the test if the future
     * succeeded instead.
     */
    private static String failure(Resolver<?> resolver) {
        return assertThrows(ExecutionException.class, resolver.future::get).getCause().getMessage();
    }

    /**
     * One AF point at the middle of a 1x1 surface, normalised (0.5, 0.5), which the controller
     * maps to the centre of its crop region.
     */
    private static camera.FocusAction centreFocus() {
        camera.FocusAction action = new camera.FocusAction();
        action.afPoints.add(new SurfaceOrientedMeteringPointFactory(1f, 1f).createPoint(0.5f, 0.5f));
        return action;
    }

    @Test
    public void registersCaptureCallbackWithItsExecutor() {
        CameraController controller = camera(1);
        androidx.camera.core.impl.CameraCaptureCallback callback = new androidx.camera.core.impl.CameraCaptureCallback() { };
        // Runnable::run makes the callback's executor run work inline on the caller. Both the
        // callback and its executor entry must end up registered.
        new DispatchTask(controller, Runnable::run, callback).run();
        assertTrue(controller.sessionCallbacks.callbacks.contains(callback));
        assertTrue(controller.sessionCallbacks.executors.containsKey(callback));
    }

    @Test
    public void focusAndMeteringFailsOnInactiveCameraOrUnsupportedPoints() {
        // camera(0) allows no AF regions, so once the camera is active the centre point is still
        // unsupported.
        FocusController focus = new FocusController(camera(0), null);
        Resolver<Object> inactive = new Resolver<>(), unsupported = new Resolver<>();
        new DispatchTask(focus, inactive, centreFocus()).run();
        // Activating only between the two tasks separates the causes: the first task fails on the
        // active check, and the second gets past it and fails on the unsupported point.
        focus.active = true;
        new DispatchTask(focus, unsupported, centreFocus()).run();
        assertEquals("Camera is not active.", failure(inactive));
        assertEquals("None of the specified AF/AE/AWB MeteringPoints is supported on this camera.", failure(unsupported));
    }

    @Test
    public void focusAndMeteringReplacesTheRunningFocusAndCompletesOnLockedAf() throws Exception {
        // A real scheduler is needed because starting focus leaves an auto-cancel handle pending
        // on it. It is shut down at the end so its thread does not outlive the test.
        FocusController focus = new FocusController(camera(1), Executors.newSingleThreadScheduledExecutor());
        focus.active = true;
        Resolver<Object> earlier = new Resolver<>(), completer = new Resolver<>();
        // A completer already in place stands for a focus still running, which the new request is
        // expected to fail with a cancellation message.
        focus.focusCompleter = earlier;
        new DispatchTask(focus, completer, centreFocus()).run();
        assertEquals("Cancelled by another startFocusAndMetering()", failure(earlier));
        // the default point size, 0.15 of the crop region, centred
        assertEquals(new Rect(1700, 1275, 2300, 1725), focus.afRectangles[0].getRect());
        assertFalse(focus.autoCancelHandle.isDone());
        // The session listener is registered with the camera control's result callback, and
        // feeding it a result is how completion is driven below.
        assertTrue(focus.cameraControl.resultCallback.listeners.contains(focus.sessionListener));
        // The result is tagged with update 2 and reports AF mode 1 and FOCUSED_LOCKED. checkResult
        // returning true means the listener is done, and the completer is then resolved with true.
        assertTrue(focus.sessionListener.checkResult(result(1, CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED, 2)));
        assertEquals(true, completer.future.get());
        focus.scheduler.shutdownNow();
    }

    @Test
    public void afStateCheckerCompletesThePendingAfModeOnce() throws Exception {
        // The checker is built directly, without DispatchTask, waiting for AUTO mode from session
        // update 5 on.
        FocusController focus = new FocusController(camera(1), null);
        Resolver<Void> pending = new Resolver<>();
        focus.afModeCompleter = pending;
        AfStateChecker checker = new AfStateChecker(focus, CaptureRequest.CONTROL_AF_MODE_AUTO, 5);
        // Tag 4 comes before update 5 and is ignored even with mode 1. Tag 5 with mode 0 has the
        // wrong mode. Tag 6 with mode 1 matches, completes the pending future and clears
        // afModeCompleter, so no later result can complete it again.
        assertFalse(checker.checkResult(result(1, null, 4)));
        assertFalse(checker.checkResult(result(0, null, 5)));
        assertTrue(checker.checkResult(result(1, null, 6)));
        assertTrue(pending.future.isDone());
        assertNull(focus.afModeCompleter);
        // A result carrying no AF mode is expected to throw NullPointerException from checkResult
        // rather than return false.
        assertThrows(NullPointerException.class, () -> checker.checkResult(result(null, null, 6)));
    }

    @Test
    public void zoomResetsWhenInactiveAndCropsWhenActive() {
        ZoomController zoom = camera(1).zoomControl;
        // The state holder is set to ratio 3 so that a reset to 1 on the inactive camera is
        // visible.
        zoom.stateHolder.setRatio(3f);
        androidx.camera.core.ZoomState two = new app.camera.ImmutableZoomState(2f, 4f, 1f, 0.33f);
        Resolver<Object> rejected = new Resolver<>(), applied = new Resolver<>();
        // While the camera is inactive, the task rejects the new state and resets the published
        // zoom to ratio 1 instead of keeping 3.
        new DispatchTask(zoom, rejected, two).run();
        assertEquals(1f, zoom.zoomState.getValue().getZoomRatio(), 0f);
        assertEquals("Camera is not active.", failure(rejected));
        zoom.active = true;
        // Once the camera is active, the same state object is published and a 2x crop is taken.
        // Half of 4000x3000 is 2000x1500; centred at (2000, 1500), that gives 1000 to 3000 and 750
        // to 2250.
        new DispatchTask(zoom, applied, two).run();
        assertSame(two, zoom.zoomState.getValue());
        assertEquals(new Rect(1000, 750, 3000, 2250), zoom.zoomImpl.getCropSensorRegion());
        assertTrue(applied.future.isDone());
        assertEquals(2L, zoom.cameraControl.updateSession());
    }

    @Test
    public void swapsTheLiveDataObserver() {
        core.ObservableState<String> state = new core.ObservableState<>();
        core.ObservableState.StateObserver<String> old = new core.ObservableState.StateObserver<String>() {
            public void onChanged(String value) { events.add("old " + value); }
        };
        core.ObservableState.StateObserver<String> fresh = new core.ObservableState.StateObserver<String>() {
            public void onChanged(String value) { events.add("new " + value); }
        };
        state.backingData.observeForever(old);
        // After run(), the later setValue reaches only fresh, as the single "new v" event shows,
        // so the task has taken old off backingData and put fresh in its place.
        new DispatchTask(state, old, fresh).run();
        state.backingData.setValue("v");
        assertEquals(List.of("new v"), events);
    }

    @Test
    public void emojiFontLoadFailsToTheCallbackAndShutsTheExecutorDown() throws Exception {
        // The default loader is a private nested class of EmojiCompatInitializer, so it is found
        // by its binary name and its Context constructor is opened by reflection.
        Constructor<?> loader = Class.forName("androidx.emoji2.text.EmojiCompatInitializer$BackgroundDefaultLoader")
                .getDeclaredConstructor(Context.class);
        loader.setAccessible(true);
        // The pool has zero core threads, at most one thread and a one-second keep-alive, so when
        // idle it holds no thread. The test checks that the task shuts it down after the failure.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        new DispatchTask((EmojiCompat.MetadataRepoLoader) loader.newInstance(RuntimeEnvironment.getApplication()),
                new EmojiCompat.MetadataRepoLoaderCallback() {
                    public void onLoaded(androidx.emoji2.text.MetadataRepo repo) { }
                    public void onFailed(Throwable throwable) { events.add(throwable.getMessage()); }
                }, executor).run();
        // Under Robolectric no font provider is found, so the load ends in onFailed with this
        // message, delivered before run() returns.
        assertEquals(List.of("EmojiCompat font provider not available on this device."), events);
        assertTrue(executor.isShutdown());
    }

    @Test
    public void queueUpdateBuildsTheQueueWhenRun() {
        collect.ImmutableSequence.Builder<String> builder = new collect.ImmutableSequence.Builder<>();
        MediaSource.MediaPeriodId reading = new MediaSource.MediaPeriodId("p");
        // The builder is handed over empty, and "a" is added only after the task is made. The
        // coordinator's callback still receives ["a"], so the queue is built from the builder when
        // run() is called and passed with the reading period id.
        DispatchTask task = new DispatchTask(new media.PlaybackCoordinator((queue, id) -> events.addAll(List.of(queue, id))), builder, reading);
        builder.add("a");
        task.run();
        assertEquals(List.of(List.of("a"), reading), events);
    }

    @Test
    public void forwardsEventsInOrder() {
        // A Surface over a SurfaceTexture with texture name 0, used only as a value the state
        // callback must pass through.
        Surface surface = new Surface(new android.graphics.SurfaceTexture(0));
        new DispatchTask(new compat.SessionCompat.StateCallbackAdapter(new CameraCaptureSession.StateCallback() {
            public void onConfigured(CameraCaptureSession session) { }
            public void onConfigureFailed(CameraCaptureSession session) { }
            public void onSurfacePrepared(CameraCaptureSession session, Surface prepared) { events.add(prepared); }
        }), null, surface).run();
        media.TrackFormat format = new media.TrackFormat("audio/raw");
        // A single audio task calls both format overloads, the one-argument form before the one
        // with a reuse evaluation, as "audio" then "audio+reuse" show. The video task below does
        // the same.
        new DispatchTask(new audio.AudioListener.Dispatcher(new audio.AudioListener() {
            public void onAudioInputFormatChanged(media.TrackFormat f) { events.add("audio"); }
            public void onAudioInputFormatChanged(media.TrackFormat f, com.google.android.exoplayer2.decoder.DecoderReuseEvaluation r) { events.add("audio+reuse"); }
        }), format, null).run();
        new DispatchTask(new video.VideoListener.Dispatcher(new video.VideoListener() {
            public void onVideoInputFormatChanged(media.TrackFormat f) { events.add("video"); }
            public void onVideoInputFormatChanged(media.TrackFormat f, com.google.android.exoplayer2.decoder.DecoderReuseEvaluation r) { events.add("video+reuse"); }
        }), format, null).run();
        MediaSource.MediaPeriodId drmPeriod = new MediaSource.MediaPeriodId("uid");
        Exception error = new Exception("drm");
        // withParameters supplies the window index 3 and the period that the listener receives
        // alongside the error.
        new DispatchTask(new DrmSessionEventListener.EventDispatcher().withParameters(3, drmPeriod), new DrmSessionEventListener() {
            public void onDrmSessionManagerError(int window, MediaSource.MediaPeriodId id, Exception e) { events.addAll(List.of(window, id, e)); }
        }, error).run();
        MediaSource.MediaPeriodId period = new MediaSource.MediaPeriodId("p");
        MediaLoadData info = new MediaLoadData(1);
        new DispatchTask(new MediaSourceEventListener.EventDispatcher().withParameters(4, period), new MediaSourceEventListener() {
            public void onDownstreamFormatChanged(int w, MediaSource.MediaPeriodId id, MediaLoadData i) { events.addAll(List.of(w, id, i)); }
        }, info).run();
        // The expected list fixes the order across all five tasks and shows that each listener got
        // exactly the objects passed in.
        assertEquals(List.of(surface, "audio", "audio+reuse", "video", "video+reuse", 3, drmPeriod, error, 4, period, info), events);
    }

    @Test
    public void rtspTransportReadyRegistersInterleavedListenerAndSetsUpTracks() {
        RtspMediaPeriod period = new RtspMediaPeriod(new RtspClient());
        RtspMediaPeriod.RtpLoadInfo info = new RtspMediaPeriod.RtpLoadInfo(period);
        RtspMessageChannel.InterleavedBinaryDataListener listener = new RtspMessageChannel.InterleavedBinaryDataListener() { };
        // The transport string and the data channel are the task's arguments. Running it records
        // the transport on the load info, registers the channel's listener with the period's RTSP
        // client, and marks the period as using RTP over TCP with its tracks set up.
        new DispatchTask(new RtpDataLoadable(new SessionListenerRef(info)), "RTP/AVP/TCP;interleaved=0-1", new RtpDataChannel(0, listener)).run();
        assertEquals("RTP/AVP/TCP;interleaved=0-1", info.transport);
        assertSame(listener, period.rtspClient.messageChannel.interleavedBinaryDataListeners.get(0));
        assertTrue(period.isUsingRtpTcp && period.tracksSetUp);
    }

    @Test
    public void rtspSendWritesAndSwallowsWriteErrors() {
        RtspMessageChannel channel = new RtspMessageChannel();
        channel.messageListener = new Object();
        // The first sender's stream throws on every write. run() must still return normally, which
        // shows the IOException is caught.
        new DispatchTask(new RtspMessageChannel.Sender(channel, new OutputStream() {
            public void write(int b) throws IOException { throw new IOException("closed"); }
        }), new byte[] {1}, null).run();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The second sender writes both bytes unchanged to its stream.
        new DispatchTask(new RtspMessageChannel.Sender(channel, out), new byte[] {1, 2}, null).run();
        assertArrayEquals(new byte[] {1, 2}, out.toByteArray());
    }

    @Test
    public void wifiCheckSucceedsOnlyOnTheScannedBssid() {
        WifiManager manager = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo connected = ShadowWifiInfo.newInstance();
        shadowOf(connected).setBSSID("02:00:00:00:00:01");
        // The shadowed Wi-Fi manager reports a connection whose BSSID equals the scanned one, so
        // the first task succeeds.
        shadowOf(manager).setConnectionInfo(connected);
        wifi.ConnectionCallback callback = new wifi.ConnectionCallback() {
            public void onSuccess() { events.add("success"); }
            public void onFailure(wifi.ConnectionError error) { events.add(error); }
        };
        ScanResult scan = new ScanResult();
        scan.BSSID = "02:00:00:00:00:01";
        new DispatchTask(manager, scan, callback).run();
        // A null scan result cannot match, and the callback receives
        // ANDROID_10_IMMEDIATELY_DROPPED_CONNECTION instead of success.
        new DispatchTask(manager, (ScanResult) null, callback).run();
        assertEquals(List.of("success", wifi.ConnectionError.ANDROID_10_IMMEDIATELY_DROPPED_CONNECTION), events);
    }

    /**
     * A minimal Retrofit service, used only to obtain a real Call to wrap; the test only cancels
     * that call.
     */
    interface Api {
        @retrofit2.http.GET("/")
        retrofit2.Call<okhttp3.ResponseBody> get();
    }

    @Test
    public void deliversResponsesUnlessTheCallWasCancelled() {
        // Retrofit.Builder requires a base URL, and it must end in a slash.
        retrofit2.Call<okhttp3.ResponseBody> call = new retrofit2.Retrofit.Builder().baseUrl("http://localhost/").build().create(Api.class).get();
        // The DeliveringCallback wraps an ExecutorCall around the Retrofit call, whose cancelled
        // state decides what gets delivered.
        ExecutorCall.DeliveringCallback delivering = new ExecutorCall.DeliveringCallback(new ExecutorCall(call));
        http.ResponseCallback callback = new http.ResponseCallback() {
            public void onResponse(ExecutorCall c, http.ServerResponse r) { events.add(r); }
            public void onFailure(ExecutorCall c, Throwable t) { events.add(t.getMessage()); }
        };
        http.ServerResponse response = new http.ServerResponse(retrofit2.Response.success("ok"));
        // While the call is live, a response reaches onResponse, and an IOException reaches
        // onFailure with its own message.
        new DispatchTask(delivering, callback, response).run();
        new DispatchTask(delivering, callback, new IOException("offline")).run();
        // After the underlying call is cancelled, the same response is delivered to onFailure with
        // the message "Canceled" instead.
        call.cancel();
        new DispatchTask(delivering, callback, response).run();
        assertEquals(List.of(response, "offline", "Canceled"), events);
    }
}
