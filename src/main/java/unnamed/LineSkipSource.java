/*
 * Filters a byte stream read through okio. Bytes pass through unchanged up to each occurrence of a
 * fixed four-byte marker. Right after a marker, a two-byte little-endian value below 2 is
 * rewritten to 10 when the fifth byte after the marker is zero. read pulls data into a private
 * buffer with require, copies everything up to and including each marker to the sink, then checks
 * and patches the bytes that follow.
 */
package unnamed;

import java.io.IOException;

public final class LineSkipSource extends okio.ForwardingSource {
    public final static okio.ByteString HEADER_END_BYTES;
    static {
        okio.ByteString bytes = okio.ByteString.Companion.decodeHex("0021f904");
        HEADER_END_BYTES = bytes;
    }

    /**
     * Holds bytes pulled from the delegate but not yet handed to a sink; require fills it and read
     * drains it.
     */
    public final okio.Buffer buffer;

    public LineSkipSource(OkioBufferedSource delegate) {
        super(delegate);
        buffer = new okio.Buffer();
    }

    @Override public final long read(okio.Buffer sink, long byteCount) throws IOException {
        require(byteCount);

        boolean bufferHasData = buffer.size() != 0L;
        if (!bufferHasData) {
            if (byteCount == 0L) {
                return 0L;
            }

            return -1L;
        }

        long bytesRead = 0L;
        do {
            long newline = -1L;
            do {
                // Finds the marker's first byte starting one past the previous hit, then confirms
                // all four bytes. On a partial match the search moves on by one byte.
                newline = buffer.indexOf(HEADER_END_BYTES.getByte(0), newline + 1, Long.MAX_VALUE);

                if (newline == -1L) {
                    break;
                }
                boolean gotHeaderEnd = require(HEADER_END_BYTES.size());

                if (gotHeaderEnd && buffer.rangeEquals(newline, HEADER_END_BYTES)) {
                    break;
                }

            } while (true);

            // No marker is left in the buffer, so the remaining bytes are copied, up to the space
            // left in byteCount, and the read finishes. It returns -1 (end of stream) only when
            // nothing at all was copied.
            if (newline == -1L) {
                if (bytesRead < byteCount) {
                    long end = buffer.read(sink, byteCount - bytesRead);

                    bytesRead += end < 0L ? 0L : end;
                }

                if (bytesRead == 0L) {
                    return -1L;
                }

                return bytesRead;
            }
            // Moves everything up to and including the marker into the sink, so the buffer now
            // starts at the byte after the marker.
            long start = buffer.read(sink, newline + 4L);
            if (start < 0L) {
                start = 0L;
            }

            bytesRead += start;

            boolean gotNext = require(5L);
            if (gotNext) {
                byte headerNameById = buffer.getByte(4L);
                if (headerNameById == 0) {
                    // Example: if the bytes after the marker are 05 01 00 00 00, headerSize is (00
                    // << 8) | 01 = 1. The sink then gets 05 0A 00, and those three bytes are
                    // dropped from the buffer, leaving 00 00.
                    int i1 = buffer.getByte(2L);
                    int i2 = (i1 & 0xFF) << 8;

                    int b = buffer.getByte(1L);
                    int b2 = b & 0xFF;
                    int headerSize = i2 | b2;

                    if (headerSize < 2) {
                        byte b3 = buffer.getByte(0L);
                        sink.writeByte(b3);
                        sink.writeByte('\n');
                        sink.writeByte(0);

                        buffer.skip(3L);
                    }
                }
            }
        } while (true);
    }

    /**
     * Reads from the delegate until the buffer holds at least byteCount bytes in total, counted
     * from the buffer's start. Returns false if the stream ends first.
     */
    public final boolean require(long byteCount) throws IOException {
        okio.Buffer buffer = this.buffer;
        long size = buffer.size();
        while (size < byteCount) {
            long missing = byteCount - size;
            long read = delegate().read(buffer, missing);
            if (read == -1L) {
                return false;
            }
            size = buffer.size();
        }
        return true;
    }
}
