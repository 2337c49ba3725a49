/* Stand-in for CameraX's direct executor: runs each task at once on the calling thread (hands on to CameraXExecutors). */
package executors;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    public static Executor get() {
        return CameraXExecutors.directExecutor();
    }
}
