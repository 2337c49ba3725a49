/* Stand-in for CameraX's CameraCaptureResult (guess): the source of a frame's state and timestamp. */
package state;

import events.StateEvents;

public interface StateSource {
    void registerListener(StateEvents.Listener listener);

    StateSnapshot getState();

    long getTimestamp();
}
