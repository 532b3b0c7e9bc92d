package unnamed;

import java.io.IOException;

/** Writes a message's wire bytes into a byte array of the exact serialized size. */
public final class ArrayEncoder extends EncoderBase {
    public final byte[] buffer;
    public final int limit;
    public int position;

    public ArrayEncoder(byte[] buffer, int length) {
        this.buffer = buffer;
        this.limit = length;
    }

    @Override
    public final void writeTag(int fieldNumber, int wireType) throws IOException {
        writeUInt32NoTag(fieldNumber << 3 | wireType);
    }

    // Base-128 varint, low groups first.
    public final void writeUInt32NoTag(int value) throws IOException {
        try {
            while ((value & ~0x7F) != 0) {
                buffer[position++] = (byte) ((value & 0x7F) | 0x80);
                value >>>= 7;
            }
            buffer[position++] = (byte) value;
        } catch (IndexOutOfBoundsException e) {
            throw new IOException("Out of space: position " + position + ", limit " + limit, e);
        }
    }
}
