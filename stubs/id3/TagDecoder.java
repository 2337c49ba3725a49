/* Stand-in for ExoPlayer's Id3Decoder.FramePredicate: which ID3 frames to decode. */
package id3;

public final class TagDecoder {
    public interface FrameFilter {
        boolean accepts(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
