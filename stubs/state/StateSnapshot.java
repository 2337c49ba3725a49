/* Stand-in for CameraX's TagBundle (guess): the state a frame was taken in. */
package state;

public interface StateSnapshot {
}
