/* Stand-in for androidx concurrent's CallbackToFutureAdapter: a Resolver completes its future once. */
package futures;

import java.util.concurrent.CompletableFuture;

public final class FutureBridge {
    public static final class Resolver<T> {
        public final CompletableFuture<T> future = new CompletableFuture<>();

        public boolean resolve(T value) {
            return future.complete(value);
        }

        public boolean reject(Throwable error) {
            return future.completeExceptionally(error);
        }
    }
}
