/*
 * A Consumer whose kind picks its action. The public constructor sets kind 0, which releases the
 * held Surface and SurfaceTexture when a SurfaceRequest result arrives. With any other kind the
 * fields are a worker callback and a list, and the output of the consumed ListProcessor for that
 * list is stored on the callback's owner.
 */
package app.camera;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.SurfaceRequest;

import androidx.core.util.Consumer;

import java.util.List;

import processing.ListProcessor;

import work.Worker$Callback;

public final class SurfaceReleaseCallback implements Consumer {
   public final Object surface;
   public final Object texture;
   // 0 releases the surface and its texture; any other value stores a processed list.
   public final int kind;

   public final void accept(Object value) {
      int mode = this.kind;
      if(mode != 0) {
         Worker$Callback callback = (Worker$Callback)this.surface;
         List items = (List)this.texture;
         ListProcessor processor = (ListProcessor)value;
         callback.owner.processed = processor.process(items);
      } else {
         Surface outputSurface = (Surface)this.surface;
         SurfaceTexture outputTexture = (SurfaceTexture)this.texture;
         SurfaceRequest.Result result = (SurfaceRequest.Result)value;
         // The result is cast but not inspected, so both objects are released whatever the
         // outcome; the Surface goes first, then its texture.
         outputSurface.release();
         outputTexture.release();
      }
   }

   public SurfaceReleaseCallback(Surface surface, SurfaceTexture texture) {
      this.kind = 0;
      this.surface = surface;
      this.texture = texture;
   }
}
