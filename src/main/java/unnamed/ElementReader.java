/*
 * Keeps the mutable state of an EBML element reader: an element stack, depth, width, current value
 * and an eight-byte scratch buffer. readBigEndianValue fills that buffer and folds it into a long.
 */
package unnamed;

import java.io.IOException;
import java.util.Stack;

public final class ElementReader {
    public long value;
    public int depth;
    public int width;
    public com.google.android.exoplayer2.extractor.mkv.EbmlProcessor currentElement;
    public final byte[] buffer = new byte[8];
    public final Stack<ElementInfo> elementStack = new Stack<>();
    public final ByteParser inputState = new ByteParser();

    public final long readBigEndianValue(DefaultExtractorInput input, int width) throws IOException, InterruptedException {
        byte[] buffer = this.buffer;
        input.readFullyOptional(buffer, 0, width, false);
        long value = 0L;
        // Folds the bytes most significant first, so width 2 with bytes 0x01 0x02 gives 258. Width
        // must not exceed 8, the buffer length.
        for (int i = 0; i < width; i++) {
            value = (value << 8) | (buffer[i] & 0xFF);
        }
        return value;
    }

    public static final class ElementInfo {
        public final int id;
        public final long size;

        public ElementInfo(int id, long size) {
            this.id = id;
            this.size = size;
        }
    }
}
