/* Stand-in for CameraX camera2's ApiCompat.Api23Impl: calls onSurfacePrepared. */
package compat;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

public final class CallbackDispatch {
    public static void dispatchSurfacePrepared(CameraCaptureSession.StateCallback callback, CameraCaptureSession session, Surface surface) {
        callback.onSurfacePrepared(session, surface);
    }
}
