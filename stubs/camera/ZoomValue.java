/* Stand-in for CameraX's ZoomState under this name: the camera's zoom ratio, its range and linear zoom. */
package camera;

public interface ZoomValue extends androidx.camera.core.ZoomState {
}
