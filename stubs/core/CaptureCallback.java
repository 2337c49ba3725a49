/* Stand-in for CameraX's CameraCaptureCallback: told of the session's captures. */
package core;

public abstract class CaptureCallback {
}
