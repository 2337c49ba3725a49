/* Stand-in for CameraX camera2's ZoomControl: the zoom state, its LiveData and the crop-region zoom. */
package app.runtime;

import android.graphics.Rect;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import futures.FutureBridge.Resolver;

public class ZoomController {
    /** ZoomStateImpl: the current ratio within the camera's range. */
    public static final class StateHolder {
        public float ratio = 1.0f;
        public float minRatio = 1.0f;
        public float maxRatio = 1.0f;

        public void setRatio(float ratio) {
            this.ratio = ratio;
        }
    }

    /** CropRegionZoomImpl: zooming crops the sensor's active array around its centre. */
    public static final class ZoomImpl {
        public final Rect sensorRegion;
        private Rect crop;

        public ZoomImpl(Rect sensorRegion) {
            this.sensorRegion = sensorRegion;
            this.crop = sensorRegion;
        }

        public Rect getCropSensorRegion() {
            return crop;
        }

        public void setZoomRatio(float ratio, Resolver completer) {
            int w = (int) (sensorRegion.width() / ratio), h = (int) (sensorRegion.height() / ratio);
            int left = sensorRegion.left + (sensorRegion.width() - w) / 2, top = sensorRegion.top + (sensorRegion.height() - h) / 2;
            crop = new Rect(left, top, left + w, top + h);
            // CameraX completes this only once a capture result carries the new crop region; this
            // stub completes at once.
            completer.resolve(null);
        }
    }

    public final CameraController cameraControl;
    public final StateHolder stateHolder = new StateHolder();
    public final MutableLiveData<androidx.camera.core.ZoomState> zoomState = new MutableLiveData<>();
    public ZoomImpl zoomImpl = new ZoomImpl(new Rect());
    public boolean active;

    public ZoomController(CameraController cameraControl) {
        this.cameraControl = cameraControl;
    }

    public void postZoomState(androidx.camera.core.ZoomState value) {
        if (Looper.myLooper() == Looper.getMainLooper()) zoomState.setValue(value);
        else zoomState.postValue(value);
    }
}
