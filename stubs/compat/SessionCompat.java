/* Stand-in for CameraX camera2's CameraCaptureSessionCompat.StateCallbackExecutorWrapper: the session callback it wraps. */
package compat;

import android.hardware.camera2.CameraCaptureSession;

public final class SessionCompat {
    public static final class StateCallbackAdapter {
        public final CameraCaptureSession.StateCallback delegate;

        public StateCallbackAdapter(CameraCaptureSession.StateCallback delegate) {
            this.delegate = delegate;
        }
    }
}
