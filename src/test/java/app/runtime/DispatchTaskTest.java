package app.runtime;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.Surface;

import androidx.camera.core.SurfaceOrientedMeteringPointFactory;
import androidx.lifecycle.MutableLiveData;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCaptureResult;
import org.robolectric.shadows.ShadowTotalCaptureResult;
import org.robolectric.shadows.ShadowWifiInfo;

import futures.FutureBridge.Resolver;
import retrofit2.Retrofit;
import retrofit2.http.GET;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {

    private static CameraController camera(int maxAfRegions) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadow.extract(characteristics);
        shadow.set(CameraCharacteristics.CONTROL_MAX_REGIONS_AF, maxAfRegions);
        shadow.set(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES, new int[] {CaptureRequest.CONTROL_AF_MODE_AUTO});
        CameraController controller = new CameraController(characteristics);
        controller.zoomControl.zoomImpl = new ZoomController.ZoomImpl(new Rect(0, 0, 4000, 3000));
        return controller;
    }

    static TotalCaptureResult result(int afMode, long sessionUpdateId) throws Exception {
        TotalCaptureResult result = ShadowTotalCaptureResult.newTotalCaptureResult();
        ((ShadowCaptureResult) Shadow.extract(result)).set(CaptureResult.CONTROL_AF_MODE, afMode);
        Constructor<CaptureRequest> constructor = CaptureRequest.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        CaptureRequest request = constructor.newInstance();
        Field tag = CaptureRequest.class.getDeclaredField("mUserTag");
        tag.setAccessible(true);
        tag.set(request, sessionUpdateId);
        Field field = CaptureResult.class.getDeclaredField("mRequest");
        field.setAccessible(true);
        field.set(result, request);
        return result;
    }

    private static String failure(Resolver<?> resolver) {
        ExecutionException e = assertThrows(ExecutionException.class, resolver.future::get);
        return e.getCause().getMessage();
    }

    @Test
    public void registersCaptureCallbackWithItsExecutor() {
        CameraController controller = camera(1);
        core.CaptureCallback callback = new core.CaptureCallback() { };
        new DispatchTask(controller, Runnable::run, callback).run();
        assertTrue(controller.sessionCallbacks.callbacks.contains(callback));
        assertTrue(controller.sessionCallbacks.executors.containsKey(callback));
    }

    @Test
    public void focusAndMeteringFailsOnInactiveCameraOrUnsupportedPoints() {
        FocusController focus = new FocusController(camera(0), Executors.newSingleThreadScheduledExecutor());
        camera.FocusAction action = new camera.FocusAction();
        action.afPoints.add(new SurfaceOrientedMeteringPointFactory(1f, 1f).createPoint(0.5f, 0.5f));
        Resolver<Object> inactive = new Resolver<>();
        new DispatchTask(focus, inactive, action).run();
        assertEquals("Camera is not active.", failure(inactive));
        focus.active = true;
        Resolver<Object> unsupported = new Resolver<>();
        new DispatchTask(focus, unsupported, action).run();
        assertEquals("None of the specified AF/AE/AWB MeteringPoints is supported on this camera.", failure(unsupported));
    }

    @Test
    public void focusAndMeteringReplacesTheRunningFocusAndCompletesOnLockedAf() throws Exception {
        FocusController focus = new FocusController(camera(1), Executors.newSingleThreadScheduledExecutor());
        focus.active = true;
        Resolver<Object> earlier = new Resolver<>();
        focus.focusCompleter = earlier;
        camera.FocusAction action = new camera.FocusAction();
        action.afPoints.add(new SurfaceOrientedMeteringPointFactory(1f, 1f).createPoint(0.5f, 0.5f));
        Resolver<Object> completer = new Resolver<>();
        new DispatchTask(focus, completer, action).run();

        assertEquals("Cancelled by another startFocusAndMetering()", failure(earlier));
        // the default point size, 0.15 of the crop region, centred
        assertEquals(new Rect(1700, 1275, 2300, 1725), focus.afRectangles[0].getRect());
        assertTrue(focus.afModeActive);
        assertTrue(focus.cameraControl.resultCallback.listeners.contains(focus.sessionListener));
        assertFalse(focus.autoCancelHandle.isDone());
        TotalCaptureResult locked = result(CaptureRequest.CONTROL_AF_MODE_AUTO, 2);
        ((ShadowCaptureResult) Shadow.extract(locked)).set(CaptureResult.CONTROL_AF_STATE, CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED);
        assertTrue(focus.sessionListener.checkResult(locked));
        assertEquals(true, completer.future.get());
        focus.scheduler.shutdownNow();
    }

    @Test
    public void afStateCheckerCompletesThePendingAfModeOnce() throws Exception {
        FocusController focus = new FocusController(camera(1), null);
        Resolver<Void> pending = new Resolver<>();
        focus.afModeCompleter = pending;
        AfStateChecker checker = new AfStateChecker(focus, CaptureRequest.CONTROL_AF_MODE_AUTO, 5);
        assertFalse(checker.checkResult(result(CaptureRequest.CONTROL_AF_MODE_AUTO, 4)));
        assertFalse(checker.checkResult(result(CaptureRequest.CONTROL_AF_MODE_OFF, 5)));
        assertTrue(checker.checkResult(result(CaptureRequest.CONTROL_AF_MODE_AUTO, 6)));
        assertTrue(pending.future.isDone());
        assertNull(focus.afModeCompleter);
        assertThrows(NullPointerException.class, () -> checker.checkResult(ShadowTotalCaptureResult.newTotalCaptureResult()));
    }

    @Test
    public void zoomResetsWhenInactiveAndCropsWhenActive() throws Exception {
        ZoomController zoom = camera(1).zoomControl;
        zoom.stateHolder.maxRatio = 4f;
        zoom.stateHolder.setRatio(3f);
        Resolver<Object> rejected = new Resolver<>();
        new DispatchTask(zoom, rejected, new app.camera.ImmutableZoomState(2f, 4f, 1f, 0.33f)).run();
        assertEquals(1f, zoom.zoomState.getValue().getZoomRatio(), 0f);
        assertEquals("Camera is not active.", failure(rejected));

        zoom.active = true;
        camera.ZoomValue two = new app.camera.ImmutableZoomState(2f, 4f, 1f, 0.33f);
        Resolver<Object> applied = new Resolver<>();
        new DispatchTask(zoom, applied, two).run();
        assertSame(two, zoom.zoomState.getValue());
        assertEquals(new Rect(1000, 750, 3000, 2250), zoom.zoomImpl.getCropSensorRegion());
        assertTrue(applied.future.isDone());
        assertEquals(2L, zoom.cameraControl.updateSession());
    }

    @Test
    public void forwardsSurfacePreparedToTheWrappedCallback() {
        List<Surface> prepared = new ArrayList<>();
        CameraCaptureSession.StateCallback callback = new CameraCaptureSession.StateCallback() {
            public void onConfigured(CameraCaptureSession session) { }
            public void onConfigureFailed(CameraCaptureSession session) { }
            public void onSurfacePrepared(CameraCaptureSession session, Surface surface) { prepared.add(surface); }
        };
        Surface surface = new Surface(new android.graphics.SurfaceTexture(0));
        new DispatchTask(new compat.SessionCompat.StateCallbackAdapter(callback), null, surface).run();
        assertEquals(List.of(surface), prepared);
    }

    @Test
    public void swapsTheLiveDataObserver() {
        core.ObservableState<String> state = new core.ObservableState<>();
        List<String> seen = new ArrayList<>();
        core.ObservableState.StateObserver<String> old = new core.ObservableState.StateObserver<String>() {
            public void onChanged(String value) { seen.add("old " + value); }
        };
        core.ObservableState.StateObserver<String> fresh = new core.ObservableState.StateObserver<String>() {
            public void onChanged(String value) { seen.add("new " + value); }
        };
        state.backingData.observeForever(old);
        new DispatchTask(state, old, fresh).run();
        new DispatchTask(state, null, fresh).run();
        state.backingData.setValue("v");
        assertEquals(List.of("new v"), seen);
    }

    @Test
    public void emojiFontLoadFailsToTheCallbackAndShutsTheExecutorDown() throws Exception {
        Constructor<?> loaderClass = Class.forName("androidx.emoji2.text.EmojiCompatInitializer$BackgroundDefaultLoader")
                .getDeclaredConstructor(Context.class);
        loaderClass.setAccessible(true);
        List<Throwable> failures = new ArrayList<>();
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        new DispatchTask((androidx.emoji2.text.EmojiCompat.MetadataRepoLoader) loaderClass.newInstance(RuntimeEnvironment.getApplication()),
                new androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback() {
                    public void onLoaded(androidx.emoji2.text.MetadataRepo repo) { }
                    public void onFailed(Throwable throwable) { failures.add(throwable); }
                }, executor).run();
        assertEquals("EmojiCompat font provider not available on this device.", failures.get(0).getMessage());
        assertTrue(executor.isShutdown());
    }

    @Test
    public void queueUpdateBuildsTheQueueWhenRun() {
        List<Object> updates = new ArrayList<>();
        collect.ImmutableSequence.Builder<String> builder = new collect.ImmutableSequence.Builder<>();
        source.StreamSource.PeriodId reading = new source.StreamSource.PeriodId("p");
        DispatchTask task = new DispatchTask(new media.PlaybackCoordinator((queue, id) -> { updates.add(queue); updates.add(id); }), builder, reading);
        builder.add("a");
        task.run();
        assertEquals(List.of(List.of("a"), reading), updates);
    }

    @Test
    public void inputFormatChangesCallTheFormatOnlyOverloadFirst() {
        List<String> calls = new ArrayList<>();
        media.TrackFormat format = new media.TrackFormat("audio/raw");
        new DispatchTask(new audio.AudioListener.Dispatcher(new audio.AudioListener() {
            public void onAudioInputFormatChanged(media.TrackFormat f) { calls.add("audio"); }
            public void onAudioInputFormatChanged(media.TrackFormat f, decoder.DecoderReuse r) { calls.add("audio+reuse"); }
        }), format, null).run();
        new DispatchTask(new video.VideoListener.Dispatcher(new video.VideoListener() {
            public void onVideoInputFormatChanged(media.TrackFormat f) { calls.add("video"); }
            public void onVideoInputFormatChanged(media.TrackFormat f, decoder.DecoderReuse r) { calls.add("video+reuse"); }
        }), format, null).run();
        assertEquals(List.of("audio", "audio+reuse", "video", "video+reuse"), calls);
    }

    @Test
    public void reportsDrmErrorsAndDownstreamFormatsForTheDispatchersPeriod() {
        List<Object> events = new ArrayList<>();
        MediaSource.MediaPeriodId drmPeriod = new MediaSource.MediaPeriodId("uid");
        Exception error = new Exception("drm");
        new DispatchTask(new DrmSessionEventListener.EventDispatcher().withParameters(3, drmPeriod), new DrmSessionEventListener() {
            public void onDrmSessionManagerError(int windowIndex, MediaSource.MediaPeriodId id, Exception e) {
                events.add(windowIndex); events.add(id); events.add(e);
            }
        }, error).run();
        source.StreamSource.PeriodId period = new source.StreamSource.PeriodId("p");
        source.MediaLoadInfo info = new source.MediaLoadInfo(1, null);
        new DispatchTask(new source.StreamEventListener.Dispatcher(4, period), (w, id, i) -> { events.add(w); events.add(id); events.add(i); }, info).run();
        assertEquals(List.of(3, drmPeriod, error, 4, period, info), events);
    }

    @Test
    public void rtspTransportReadyRegistersInterleavedListenerAndSetsUpTracks() {
        com.google.android.exoplayer2.source.rtsp.f_2 period = new com.google.android.exoplayer2.source.rtsp.f_2(new com.google.android.exoplayer2.source.rtsp.d_2());
        com.google.android.exoplayer2.source.rtsp.f_2.d_2 info = new com.google.android.exoplayer2.source.rtsp.f_2.d_2(period);
        com.google.android.exoplayer2.source.rtsp.g_2.b_2 listener = new com.google.android.exoplayer2.source.rtsp.g_2.b_2() { };
        new DispatchTask(new com.google.android.exoplayer2.source.rtsp.b_2(new SessionListenerRef(info)), "RTP/AVP/TCP;interleaved=0-1",
                new com.google.android.exoplayer2.source.rtsp.a_2(0, listener)).run();
        assertEquals("RTP/AVP/TCP;interleaved=0-1", info.c);
        assertSame(listener, period.d.j.c.get(0));
        assertTrue(period.v && period.tracksSetUp);
    }

    @Test
    public void rtspSendSwallowsWriteErrors() {
        com.google.android.exoplayer2.source.rtsp.g_2 channel = new com.google.android.exoplayer2.source.rtsp.g_2();
        channel.a_5 = new Object();
        OutputStream broken = new OutputStream() {
            public void write(int b) throws IOException { throw new IOException("closed"); }
        };
        new DispatchTask(new com.google.android.exoplayer2.source.rtsp.g_2.g_3(channel, broken), new byte[] {1}, null).run();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        new DispatchTask(new com.google.android.exoplayer2.source.rtsp.g_2.g_3(channel, out), new byte[] {1, 2}, null).run();
        assertArrayEquals(new byte[] {1, 2}, out.toByteArray());
    }

    @Test
    public void wifiCheckSucceedsOnlyOnTheScannedBssid() {
        WifiManager manager = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setBSSID("02:00:00:00:00:01");
        shadowOf(manager).setConnectionInfo(info);
        List<Object> outcomes = new ArrayList<>();
        wifi.ConnectionCallback callback = new wifi.ConnectionCallback() {
            public void onSuccess() { outcomes.add("success"); }
            public void onFailure(wifi.ConnectionError error) { outcomes.add(error); }
        };
        ScanResult scan = new ScanResult();
        scan.BSSID = "02:00:00:00:00:01";
        new DispatchTask(manager, scan, callback).run();
        new DispatchTask(manager, (ScanResult) null, callback).run();
        assertEquals(List.of("success", wifi.ConnectionError.ANDROID_10_IMMEDIATELY_DROPPED_CONNECTION), outcomes);
    }

    interface Api {
        @GET("/")
        retrofit2.Call<String> get();
    }

    @Test
    public void deliversResponsesUnlessTheCallWasCancelled() {
        retrofit2.Call<String> call = new Retrofit.Builder().baseUrl("http://localhost/")
                .addConverterFactory(new app.converter.PrimitiveConverterFactory()).build().create(Api.class).get();
        http.CallbackExecutorFactory.ExecutorCall outer = new http.CallbackExecutorFactory.ExecutorCall(call);
        http.CallbackExecutorFactory.ExecutorCall.DeliveringCallback delivering = new http.CallbackExecutorFactory.ExecutorCall.DeliveringCallback(outer);
        List<Object> outcomes = new ArrayList<>();
        http.ResponseCallback callback = new http.ResponseCallback() {
            public void onResponse(http.CallbackExecutorFactory.ExecutorCall c, http.ServerResponse r) { outcomes.add(r); }
            public void onFailure(http.CallbackExecutorFactory.ExecutorCall c, Throwable t) { outcomes.add(t.getMessage()); }
        };
        http.ServerResponse response = new http.ServerResponse(retrofit2.Response.success("ok"));
        new DispatchTask(delivering, callback, response).run();
        new DispatchTask(delivering, callback, new IOException("offline")).run();
        call.cancel();
        new DispatchTask(delivering, callback, response).run();
        assertEquals(List.of(response, "offline", "Canceled"), outcomes);
    }
}
