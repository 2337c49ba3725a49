/* Stand-in for CameraX camera2's focus-result lambda: completes the focus once AF locks (or at once without AF) in a result of the focus session. */
package app.runtime;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

public final class FocusResultListener implements CameraController.ResultListener {
    private final FocusController controller;
    private final boolean afSupported;
    private final long sessionUpdateId;

    public FocusResultListener(FocusController controller, boolean afSupported, long sessionUpdateId) {
        this.controller = controller;
        this.afSupported = afSupported;
        this.sessionUpdateId = sessionUpdateId;
    }

    @Override
    public boolean checkResult(TotalCaptureResult result) {
        Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
        if (controller.afModeActive && (!afSupported || afState == null
                || afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED || afState == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED)) {
            controller.focusCompleted = true;
            controller.focusSuccessful = afState != null && afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED;
        }
        if (controller.focusCompleted && CameraController.isSessionUpdated(result, sessionUpdateId)) {
            if (controller.focusCompleter != null) controller.focusCompleter.resolve(controller.focusSuccessful);
            controller.focusCompleter = null;
            return true;
        }
        if (afState != null) controller.lastAfState = afState;
        return false;
    }
}
