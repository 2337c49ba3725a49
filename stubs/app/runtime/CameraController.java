/* Stand-in for CameraX camera2's Camera2CameraControlImpl: session updates, capture callbacks and result listeners (no camera device here: a session update only numbers the next request). */
package app.runtime;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public class CameraController {
    public interface ResultListener {
        boolean checkResult(TotalCaptureResult result);
    }

    public static final class CallbackSet {
        public final Set<androidx.camera.core.impl.CameraCaptureCallback> callbacks = new LinkedHashSet<>();
        public final Map<androidx.camera.core.impl.CameraCaptureCallback, Executor> executors = new HashMap<>();
    }

    public static final class ResultCallback {
        public final Set<ResultListener> listeners = new LinkedHashSet<>();
    }

    public final CallbackSet sessionCallbacks = new CallbackSet();
    public final ResultCallback resultCallback = new ResultCallback();
    public final CameraCharacteristics characteristics;
    public final ZoomController zoomControl;
    private long sessionUpdateId;

    public CameraController(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
        this.zoomControl = new ZoomController(this);
    }

    /** True when the result's request carries a session-update id (its tag) of at least sessionUpdateId. */
    public static boolean isSessionUpdated(TotalCaptureResult result, long sessionUpdateId) {
        CaptureRequest request = result.getRequest();
        Object tag = request == null ? null : request.getTag();
        return tag instanceof Long && (Long) tag >= sessionUpdateId;
    }

    /** Numbers the next repeating request; results of it and later ones pass isSessionUpdated. */
    public long updateSession() {
        return ++sessionUpdateId;
    }

    public void removeCaptureResultListener(ResultListener listener) {
        resultCallback.listeners.remove(listener);
    }

    /** The preferred AF mode if the camera has it, else continuous-picture, else auto, else off. */
    public int supportedAfMode(int preferredMode) {
        int[] modes = characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
        if (modes == null) return CaptureRequest.CONTROL_AF_MODE_OFF;
        for (int wanted : new int[] {preferredMode, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE, CaptureRequest.CONTROL_AF_MODE_AUTO}) {
            for (int mode : modes) if (mode == wanted) return mode;
        }
        return CaptureRequest.CONTROL_AF_MODE_OFF;
    }
}
