/* Stand-in for CameraX's FocusMeteringAction: AF, AE and AWB points and the auto-cancel delay. */
package camera;

import androidx.camera.core.MeteringPoint;

import java.util.ArrayList;
import java.util.List;

public final class FocusAction {
    public final List<MeteringPoint> afPoints = new ArrayList<>();
    public final List<MeteringPoint> aePoints = new ArrayList<>();
    public final List<MeteringPoint> awbPoints = new ArrayList<>();
    public long autoCancelDurationMs = 5000;
}
