/* Stand-in for EpMedia's editor listener (EpMedia is not served): the editor calls it from its worker thread. */
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    /** progress: 0..1 of the output written. */
    void onProgress(float progress);
}
