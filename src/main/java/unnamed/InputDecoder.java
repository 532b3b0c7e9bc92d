/*
 * Decodes protobuf wire-format values from a slice of a byte array, reading forward from a cursor
 * that starts at offset and may not pass offset plus length. Each read moves the shared position,
 * and running past the limit throws InvalidProtocolBufferException.
 */
package unnamed;

import java.io.IOException;

/** Reads protobuf wire-format values (varints, fixed-width numbers, length-delimited bytes) from a byte array. */
public final class InputDecoder {
    private final byte[] buffer;
    private int position;
    private final int limit;

    public InputDecoder(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.position = offset;
        this.limit = offset + length;
    }

    public InputDecoder(byte[] buffer) {
        this(buffer, 0, buffer.length);
    }

    public boolean isAtEnd() {
        return position >= limit;
    }

    private byte readRawByte() throws IOException {
        if (position >= limit) {
            throw new InvalidProtocolBufferException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
        }
        return buffer[position++];
    }

    public long readVarint64() throws IOException {
        long result = 0;
        // Seven payload bits per byte, low group first, so at most ten bytes are read; for example
        // 0xAC 0x02 gives 0x2C | (2 << 7) = 300.
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readRawByte();
            result |= (long) (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new InvalidProtocolBufferException("CodedInputStream encountered a malformed varint.");
    }

    public int readVarint32() throws IOException {
        // Keeps the low 32 bits, so a negative int sent as a ten-byte varint comes back negative.
        return (int) readVarint64();
    }

    public int readFixed32() throws IOException {
        int result = 0;
        for (int i = 0; i < 4; i++) {
            // Little-endian: the bytes 01 00 00 00 give 1.
            result |= (readRawByte() & 0xff) << (8 * i);
        }
        return result;
    }

    public long readFixed64() throws IOException {
        long result = 0;
        for (int i = 0; i < 8; i++) {
            result |= (long) (readRawByte() & 0xff) << (8 * i);
        }
        return result;
    }

    public ByteMessage readBytes() throws IOException {
        int length = readVarint32();
        // Comparing against the bytes remaining, not position plus length, keeps a large length
        // from overflowing.
        if (length < 0 || length > limit - position) {
            throw new InvalidProtocolBufferException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
        }
        ByteMessage bytes = ByteMessage.copyFrom(position, buffer, length);
        position += length;
        return bytes;
    }
}
