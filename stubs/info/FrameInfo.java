/* Stand-in for CameraX's ImageInfo (guess): what a frame carries besides its pixels. */
package info;

import android.graphics.Matrix;

import events.StateEvents;

import state.StateSnapshot;

public interface FrameInfo {
    void registerListener(StateEvents.Listener listener);

    StateSnapshot getState();

    long getTimestamp();

    int getRotationDegrees();

    Matrix getTransformMatrix();
}
