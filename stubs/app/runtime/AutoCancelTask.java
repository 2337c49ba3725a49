/* Stand-in for CameraX camera2's auto-cancel lambda: cancels the focus it was scheduled for, unless a newer one replaced it. */
package app.runtime;

public final class AutoCancelTask implements Runnable {
    private final FocusController controller;
    private final long id;
    private final int kind;

    public AutoCancelTask(FocusController controller, long id, int kind) {
        this.controller = controller;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (id != controller.autoCancelId) return;
        controller.failRunningFocus("Cancelled by cancelFocusAndMetering()");
        controller.afRectangles = controller.aeRectangles = controller.awbRectangles = FocusController.EMPTY_RECTANGLES;
        controller.afModeActive = false;
        controller.cameraControl.updateSession();
    }
}
