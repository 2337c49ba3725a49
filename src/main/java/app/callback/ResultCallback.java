package app.callback;

/**
 * Hears how one video edit ends; VideoProcessorImpl calls it on the UI thread.
 */
public interface ResultCallback {
    /** msg is the path of the edited video. */
    void onSuccess(String msg);

    void onFailure(String errMsg);

    /** progress: 0..100. */
    void onProgress(int progress);
}
