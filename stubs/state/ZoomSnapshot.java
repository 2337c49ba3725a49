/* Stand-in for CameraX's ImmutableZoomState.create: a fixed copy of the current zoom state. */
package state;

import app.camera.ImmutableZoomState;
import app.runtime.ZoomController;

public final class ZoomSnapshot {
    public static androidx.camera.core.ZoomState of(ZoomController.StateHolder holder) {
        float range = holder.maxRatio - holder.minRatio;
        float linear = range == 0 ? 0 : (holder.ratio - holder.minRatio) / range;
        return new ImmutableZoomState(holder.ratio, holder.maxRatio, holder.minRatio, linear);
    }
}
