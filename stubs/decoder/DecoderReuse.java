/* Stand-in for ExoPlayer's DecoderReuseEvaluation: whether a decoder is reused for a new format (handed on to the listener as it comes). */
package decoder;

public final class DecoderReuse {
}
