package app.runtime;

import android.util.Size;

/**
 * None of the four methods has a default body, so every implementer supplies all of them.
 */
public interface CameraSurfaceSink {
    void setActive(boolean active);
    void setResolution(Size resolution, androidx.camera.core.impl.x_2.b_2 listener);
    androidx.camera.core.n_2 acquireImage();
    boolean tryEnqueue(androidx.camera.core.n_2 image);
}
