package unnamed;

/**
 * An ID3 tag's header as MultiRoleWrapper reads it before the frames (ExoPlayer's Id3Decoder
 * header): the major version, the frames' size and whether the tag is unsynchronized.
 */
public final class Id3Header {
    public final int majorVersion;
    public final int framesSize;
    public final boolean isUnsynchronized;

    public Id3Header(int majorVersion, int framesSize, boolean isUnsynchronized) {
        this.majorVersion = majorVersion;
        this.framesSize = framesSize;
        this.isUnsynchronized = isUnsynchronized;
    }
}
