/* Stand-in for CameraX camera2's FocusMeteringControl: the focus and metering state of startFocusAndMetering. */
package app.runtime;

import android.graphics.Rect;
import android.hardware.camera2.params.MeteringRectangle;
import android.util.Rational;

import androidx.camera.core.MeteringPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

import futures.FutureBridge.Resolver;

public class FocusController {
    public static final MeteringRectangle[] EMPTY_RECTANGLES = new MeteringRectangle[0];
    public final CameraController cameraControl;
    public final ScheduledExecutorService scheduler;
    public boolean active;
    public Rational previewAspectRatio;
    public Resolver focusCompleter;
    public Resolver cancelCompleter;
    public Resolver<Void> afModeCompleter;
    public MeteringRectangle[] afRectangles = EMPTY_RECTANGLES;
    public MeteringRectangle[] aeRectangles = EMPTY_RECTANGLES;
    public MeteringRectangle[] awbRectangles = EMPTY_RECTANGLES;
    public boolean afModeActive;
    public boolean focusCompleted;
    public boolean focusSuccessful;
    public int lastAfState;
    public CameraController.ResultListener sessionListener;
    public long autoCancelId;
    public ScheduledFuture<?> autoCancelHandle;

    public FocusController(CameraController cameraControl, ScheduledExecutorService scheduler) {
        this.cameraControl = cameraControl;
        this.scheduler = scheduler;
    }

    /**
     * One rectangle per valid point (x and y within 0..1), at most maxRegions, centred on the point
     * in the crop region and sized by the point's size; a rectangle with no area is left out.
     */
    public List<MeteringRectangle> getMeteringRectangles(List<MeteringPoint> points, int maxRegions, Rational aspectRatio, Rect crop, int meteringMode) {
        List<MeteringRectangle> rects = new ArrayList<>();
        for (MeteringPoint point : points) {
            if (rects.size() >= maxRegions) break;
            if (point.getX() < 0 || point.getX() > 1 || point.getY() < 0 || point.getY() > 1) continue;
            int cx = crop.left + (int) (point.getX() * crop.width()), cy = crop.top + (int) (point.getY() * crop.height());
            int halfW = (int) (point.getSize() * crop.width() / 2), halfH = (int) (point.getSize() * crop.height() / 2);
            Rect rect = new Rect(cx - halfW, cy - halfH, cx + halfW, cy + halfH);
            if (rect.intersect(crop) && !rect.isEmpty()) rects.add(new MeteringRectangle(rect, MeteringRectangle.METERING_WEIGHT_MAX));
        }
        return rects;
    }

    public void failRunningFocus(String message) {
        if (focusCompleter != null) focusCompleter.reject(new androidx.camera.core.CameraControl.OperationCanceledException(message));
        focusCompleter = null;
    }

    public void failRunningCancel(String message) {
        if (cancelCompleter != null) cancelCompleter.reject(new androidx.camera.core.CameraControl.OperationCanceledException(message));
        cancelCompleter = null;
    }

    public void clearAutoCancel() {
        if (autoCancelHandle != null) autoCancelHandle.cancel(true);
        autoCancelHandle = null;
    }

    /** AF is triggered when there are AF regions and the camera has auto focus. */
    public boolean shouldTriggerAf() {
        return afRectangles.length > 0 && cameraControl.supportedAfMode(android.hardware.camera2.CaptureRequest.CONTROL_AF_MODE_AUTO) == android.hardware.camera2.CaptureRequest.CONTROL_AF_MODE_AUTO;
    }

    /** Sends the AF trigger with the next session update (no camera device here). */
    public void triggerAutoFocus(Resolver completer, boolean overrideAeMode) {
        cameraControl.updateSession();
        if (completer != null) completer.resolve(null);
    }
}
