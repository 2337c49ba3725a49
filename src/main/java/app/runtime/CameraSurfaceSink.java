/*
 * Declares a frame sink that is switched on or off, applies a resolution to a session config
 * builder, and exchanges ImageProxy frames.
 */
package app.runtime;

import android.util.Size;

public interface CameraSurfaceSink {
    void setActive(boolean active);
    void setResolution(Size resolution, androidx.camera.core.impl.SessionConfig.Builder sessionConfigBuilder);
    androidx.camera.core.ImageProxy acquireImage();
    boolean tryEnqueue(androidx.camera.core.ImageProxy image);
}
