/* Stand-in for ExoPlayer's MediaCodecUtil decoder query (no method of it is used here). */
package codec;

public final class CodecLookup {
    public interface Evaluator {
    }
}
