/* Stand-in for Retrofit's DefaultCallAdapterFactory.ExecutorCallbackCall (package-private there): a call whose callbacks are delivered on an executor. */
package http;

public final class CallbackExecutorFactory {
    public static final class ExecutorCall {
        public final retrofit2.Call<?> delegate;

        public ExecutorCall(retrofit2.Call<?> delegate) {
            this.delegate = delegate;
        }

        /** The callback that hands the delegate's outcome on, reported against the outer call. */
        public static final class DeliveringCallback {
            public final ExecutorCall outer;

            public DeliveringCallback(ExecutorCall outer) {
                this.outer = outer;
            }
        }
    }
}
