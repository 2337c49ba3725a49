/* Stand-in for CameraX's ExifData.Builder (guess): whoever listens to a frame's state. */
package events;

public final class StateEvents {
    public interface Listener {
    }
}
