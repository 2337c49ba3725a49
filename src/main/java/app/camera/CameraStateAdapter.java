package app.camera;

import android.graphics.Matrix;

import events.StateEvents;

import info.FrameInfo;

import state.StateSnapshot;
import state.StateSource;

public final class CameraStateAdapter implements FrameInfo {
   public final StateSource delegate;

   public CameraStateAdapter(StateSource delegate) {
      this.delegate = delegate;
   }

   @Override
   public void registerListener(StateEvents.Listener listener) {
      this.delegate.registerListener(listener);
   }

   @Override
   public StateSnapshot getState() {
      return this.delegate.getState();
   }

   @Override
   public long getTimestamp() {
      return this.delegate.getTimestamp();
   }

   /**
    * Rotation is always 0 here; only listener, state and timestamp go to the delegate.
    */
   @Override
   public int getRotationDegrees() {
      return 0;
   }

   @Override
   public Matrix getTransformMatrix() {
      // A fresh identity matrix per call, so a caller changing it affects no one else.
      return new Matrix();
   }
}
