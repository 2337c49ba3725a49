/* Stand-in for Retrofit's Callback, for an ExecutorCall. */
package http;

public interface ResponseCallback {
    void onResponse(CallbackExecutorFactory.ExecutorCall call, ServerResponse response);

    void onFailure(CallbackExecutorFactory.ExecutorCall call, Throwable error);
}
