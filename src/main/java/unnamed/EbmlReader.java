/*
 * Holds the state of an EBML reader, namely nesting depth, state, pending size, a stack of element
 * headers and an output processor. It reads big-endian unsigned values of up to eight bytes
 * through a shared scratch buffer.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayDeque;

public final class EbmlReader {
    public int depth;
    public int state;
    public long pendingSize;
    public com.google.android.exoplayer2.extractor.mkv.EbmlProcessor output;
    public final byte[] scratch = new byte[8];
    public final ArrayDeque<ElementHeader> elementStack = new ArrayDeque<>();
    public final ByteParser buffer = new ByteParser();

    public static final class ElementHeader {
        public final int typeLength;
        public final long size;
        public ElementHeader(int typeLength, long size) { this.typeLength = typeLength; this.size = size; }
    }

    // Reads a big-endian unsigned value of the given byte length.
    public final long readBytesAsLong(com.google.android.exoplayer2.extractor.ExtractorInput input, int length) throws IOException {
        byte[] bytes = scratch;
        input.readFully(bytes, 0, length);
        long v = 0;
        // Each byte is masked with 0xFF so that negative bytes do not sign-extend; bytes 0x01 0x02
        // give 258. length must not exceed 8, the size of the scratch buffer.
        for (int i = 0; i < length; i++) { v = (v << 8) | (bytes[i] & 0xFF); }
        return v;
    }
}
