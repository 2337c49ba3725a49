/* Stand-in for ExoPlayer's DecoderReuseEvaluation: whether a decoder is reused for a new format. */
package decoder;

public final class DecoderReuse {
    public final String decoderName;
    public final int result;

    public DecoderReuse(String decoderName, int result) {
        this.decoderName = decoderName;
        this.result = result;
    }
}
