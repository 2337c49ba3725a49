/*
 * Holds one immutable zoom snapshot as a subclass of camera-core's ImmutableZoomState: the
 * current, maximum and minimum zoom ratio plus linear zoom. The getters return the constructor's
 * values unchanged, and equals, hashCode and toString all work from the same four floats in the
 * same order.
 */
package app.camera;

public final class ImmutableZoomState extends androidx.camera.core.internal.ImmutableZoomState {
   public final float zoomRatio;
   public final float maxZoomRatio;
   public final float minZoomRatio;
   public final float linearZoom;

   /**
    * Values are stored exactly as passed; no range or ordering check is made between the min,
    * current and max ratios.
    */
   public ImmutableZoomState(float zoomRatio, float maxZoomRatio, float minZoomRatio, float linearZoom) {
      this.zoomRatio = zoomRatio;
      this.maxZoomRatio = maxZoomRatio;
      this.minZoomRatio = minZoomRatio;
      this.linearZoom = linearZoom;
   }

   @Override
   public float getMaxZoomRatio() {
      return this.maxZoomRatio;
   }

   @Override
   public float getMinZoomRatio() {
      return this.minZoomRatio;
   }

   @Override
   public float getZoomRatio() {
      return this.zoomRatio;
   }

   @Override
   public float getLinearZoom() {
      return this.linearZoom;
   }

   @Override
   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else {
         boolean equal = false;
         if(other instanceof androidx.camera.core.internal.ImmutableZoomState) {
            androidx.camera.core.internal.ImmutableZoomState state = (androidx.camera.core.internal.ImmutableZoomState)other;
            // Compares float bit patterns, not ==, so NaN equals NaN and 0.0 differs from -0.0.
            // Any subclass of camera-core's ImmutableZoomState can be equal, compared through its getters.
            if(Float.floatToIntBits(this.zoomRatio) == Float.floatToIntBits(state.getZoomRatio()) && Float.floatToIntBits(this.maxZoomRatio) == Float.floatToIntBits(state.getMaxZoomRatio()) && Float.floatToIntBits(this.minZoomRatio) == Float.floatToIntBits(state.getMinZoomRatio()) && Float.floatToIntBits(this.linearZoom) == Float.floatToIntBits(state.getLinearZoom())) {
               equal = true;
            }
         }

         return equal;
      }
   }

   @Override
   public int hashCode() {
      // Starts from the zoomRatio bits XOR 1000003, then for each following field multiplies by
      // 1000003 and XORs in its bits, letting int overflow wrap; because it uses floatToIntBits
      // like equals, two equal instances of this class hash the same.
      return (((Float.floatToIntBits(this.zoomRatio) ^ 1000003) * 1000003 ^ Float.floatToIntBits(this.maxZoomRatio)) * 1000003 ^ Float.floatToIntBits(this.minZoomRatio)) * 1000003 ^ Float.floatToIntBits(this.linearZoom);
   }

   @Override
   public String toString() {
      // Prints fields in declaration order, e.g. ImmutableZoomState{zoomRatio=2.0,
      // maxZoomRatio=8.0, minZoomRatio=1.0, linearZoom=0.5}.
      StringBuilder builder = new StringBuilder("ImmutableZoomState{zoomRatio=");
      builder.append(this.zoomRatio);
      builder.append(", maxZoomRatio=");
      builder.append(this.maxZoomRatio);
      builder.append(", minZoomRatio=");
      builder.append(this.minZoomRatio);
      builder.append(", linearZoom=");
      builder.append(this.linearZoom);
      builder.append("}");
      return builder.toString();
   }
}
