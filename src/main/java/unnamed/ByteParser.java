package unnamed;

/**
 * The EBML reader's reader of variable-length integers (ExoPlayer's VarintReader, which the library
 * keeps package-private): it reads an element id or size whose length its first byte's leading
 * zeros give.
 */
public final class ByteParser {
    private final byte[] scratch = new byte[8];

    /** Reads one varint; with removeLengthMask the length marker bit is dropped from the value. */
    public long readUnsignedVarint(com.google.android.exoplayer2.extractor.ExtractorInput input, boolean removeLengthMask) throws java.io.IOException {
        input.readFully(scratch, 0, 1);
        int first = scratch[0] & 0xFF;
        int length = 0;
        for (int i = 0; i < 8; i++) {
            if ((first & (0x80 >> i)) != 0) {
                length = i + 1;
                break;
            }
        }
        if (length == 0) {
            return -1;
        }
        input.readFully(scratch, 1, length - 1);
        long value = removeLengthMask ? first & ~(0x80 >> (length - 1)) : first;
        for (int i = 1; i < length; i++) {
            value = (value << 8) | (scratch[i] & 0xFF);
        }
        return value;
    }
}
