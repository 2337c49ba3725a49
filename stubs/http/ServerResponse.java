/* Stand-in for Retrofit's Response: the HTTP response and its converted body. */
package http;

public final class ServerResponse {
    public final retrofit2.Response<?> response;

    public ServerResponse(retrofit2.Response<?> response) {
        this.response = response;
    }
}
