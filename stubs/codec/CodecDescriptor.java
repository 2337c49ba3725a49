/* Stand-in for ExoPlayer's MediaCodecInfo: a decoder by its name. */
package codec;

public final class CodecDescriptor {
    public final String name;

    public CodecDescriptor(String name) {
        this.name = name;
    }
}
