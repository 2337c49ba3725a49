/* Stand-in for CameraX's abstract ImmutableZoomState under the name app.camera.ImmutableZoomState extends: it hands on to the served class (camera-core). */
package app.camera;

public abstract class ZoomState extends androidx.camera.core.internal.ImmutableZoomState {
}
