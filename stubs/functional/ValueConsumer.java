/* Stand-in for a consumer of one value, as androidx.core's Consumer that CameraX hands results to. */
package functional;

public interface ValueConsumer extends androidx.core.util.Consumer {
}
