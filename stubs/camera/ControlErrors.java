/* Stand-in for CameraX's CameraControl.OperationCanceledException. */
package camera;

public final class ControlErrors {
    public static final class CameraInactiveException extends Exception {
        public CameraInactiveException(String message) {
            super(message);
        }
    }
}
