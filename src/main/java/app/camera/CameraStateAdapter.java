/*
 * Presents a CameraCaptureResult as an ImageInfo: exif population, tag bundle and timestamp are
 * forwarded to the wrapped result, while rotation and the sensor transform are fixed values.
 */
package app.camera;

import android.graphics.Matrix;

import androidx.camera.core.impl.utils.ExifData;

import androidx.camera.core.ImageInfo;

import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.CameraCaptureResult;

public final class CameraStateAdapter implements ImageInfo {
   public final CameraCaptureResult delegate;

   public CameraStateAdapter(CameraCaptureResult delegate) {
      this.delegate = delegate;
   }

   @Override
   public void populateExifData(ExifData.Builder exifBuilder) {
      this.delegate.populateExifData(exifBuilder);
   }

   @Override
   public TagBundle getTagBundle() {
      return this.delegate.getTagBundle();
   }

   @Override
   public long getTimestamp() {
      return this.delegate.getTimestamp();
   }

   /**
    * Rotation is always 0 here; only exif data, tag bundle and timestamp go to the delegate.
    */
   @Override
   public int getRotationDegrees() {
      return 0;
   }

   @Override
   public Matrix getSensorToBufferTransformMatrix() {
      // A new identity Matrix is built on every call, so a caller that mutates the returned matrix
      // does not change later results.
      return new Matrix();
   }
}
