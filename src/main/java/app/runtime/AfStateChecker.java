/*
 * Waits for a capture result that confirms an AF mode change. checkResult returns true only when a
 * result reports the stored afMode and passes CameraController.isSessionUpdated for the stored
 * timestamp. On that result it resolves the FocusController's pending afModeCompleter with null
 * and clears the field, so a later match finds nothing to resolve. Every other result returns
 * false.
 */
package app.runtime;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import java.util.Objects;

public final class AfStateChecker implements CameraController.ResultListener {

    public final FocusController controller;
    public final int afMode;
    public final long expectedTimestamp;
    public AfStateChecker(FocusController controller, int afMode, long expectedTimestamp) {
        this.controller = controller;

        this.afMode = afMode;

        this.expectedTimestamp = expectedTimestamp;

    }
    @Override
    public final boolean checkResult(TotalCaptureResult totalCaptureResult) {
        FocusController controller = this.controller;
        int afMode = this.afMode;
        long expectedTimestamp = this.expectedTimestamp;
        Objects.requireNonNull(controller);
        // A result without CONTROL_AF_MODE throws NullPointerException when it is unboxed.
        if (totalCaptureResult.get(CaptureResult.CONTROL_AF_MODE).intValue() == afMode && CameraController.isSessionUpdated(totalCaptureResult, expectedTimestamp)) {

            futures.FutureBridge.Resolver<Void> completer = controller.afModeCompleter;
            if (completer != null) {
                completer.resolve(null);
                controller.afModeCompleter = null;
            }
            return true;
        }
        return false;
    }
}
