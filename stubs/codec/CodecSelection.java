/* Stand-in for ExoPlayer's MediaCodecUtil: codec-string pattern and decoder ranking. */
package codec;

import java.util.regex.Pattern;

public final class CodecSelection {
    public static final Pattern CODEC_PATTERN = Pattern.compile("^\\D?(\\d+)$");

    public interface PriorityProvider {
        int getCodecPriority(Object codec);
    }
}
