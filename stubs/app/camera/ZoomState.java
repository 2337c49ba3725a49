/* Stand-in for CameraX's abstract ImmutableZoomState behind the ZoomState interface, which ImmutableZoomState extends. */
package app.camera;

public abstract class ZoomState implements camera.ZoomValue {
}
