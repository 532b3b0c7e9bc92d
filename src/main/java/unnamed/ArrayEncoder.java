/*
 * Serializes protocol-buffer wire format straight into the given array from index 0, moving
 * position forward with every byte. Field writers emit a tag and then the value through the NoTag
 * and raw helpers, so every write ends in array indexing or arraycopy. Running past the array's
 * end becomes an IOException that names position and limit. limit itself bounds nothing; the
 * array's length does.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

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
        // The tag packs the field number above the three wire-type bits: field 3 with wire type 2
        // gives 26.
        writeUInt32NoTag(fieldNumber << 3 | wireType);
    }

    // Base-128 varint, low groups first.
    @Override
    public final void writeUInt32NoTag(int value) throws IOException {
        try {
            // Seven bits go into each byte, with the high bit set on all but the last: 300 is
            // written as 0xAC then 0x02.
            while ((value & ~0x7F) != 0) {
                buffer[position++] = (byte) ((value & 0x7F) | 0x80);
                // The unsigned shift makes a negative int end after five bytes instead of looping
                // forever.
                value >>>= 7;
            }
            buffer[position++] = (byte) value;
        } catch (IndexOutOfBoundsException e) {
            throw outOfSpace(e);
        }
    }

    @Override
    public final void writeUInt64NoTag(long value) throws IOException {
        try {
            while ((value & ~0x7FL) != 0) {
                buffer[position++] = (byte) ((value & 0x7F) | 0x80);
                value >>>= 7;
            }
            buffer[position++] = (byte) value;
        } catch (IndexOutOfBoundsException e) {
            throw outOfSpace(e);
        }
    }

    @Override
    public final void writeByte(byte value) throws IOException {
        try {
            buffer[position++] = value;
        } catch (IndexOutOfBoundsException e) {
            throw outOfSpace(e);
        }
    }

    @Override
    public final void writeRaw(int offset, byte[] value, int length) throws IOException {
        try {
            // arraycopy fails before position moves, so a failed raw write leaves position where
            // it was.
            System.arraycopy(value, offset, buffer, position, length);
            position += length;
        } catch (IndexOutOfBoundsException e) {
            throw outOfSpace(e);
        }
    }

    @Override
    public final void writeRawLittleEndian32(int value) throws IOException {
        // The low byte goes first: 0x01020304 is written as 04 03 02 01.
        for (int shift = 0; shift < 32; shift += 8) {
            writeByte((byte) (value >> shift));
        }
    }

    @Override
    public final void writeRawLittleEndian64(long value) throws IOException {
        for (int shift = 0; shift < 64; shift += 8) {
            writeByte((byte) (value >> shift));
        }
    }

    @Override
    public final void writeBool(int fieldNumber, boolean value) throws IOException {
        writeTag(fieldNumber, 0);
        writeByte((byte) (value ? 1 : 0));
    }

    @Override
    public final void writeBytes(int fieldNumber, ByteMessage value) throws IOException {
        writeTag(fieldNumber, 2);
        // This is length-delimited: wire type 2, then the byte count as a varint, then the bytes.
        writeUInt32NoTag(value.size());
        writeRaw(0, value.toByteArray(), value.size());
    }

    @Override
    public final void writeFixed32(int fieldNumber, int value) throws IOException {
        // Wire type 5 is a fixed 32-bit value; writeFixed64 uses wire type 1 with eight bytes.
        writeTag(fieldNumber, 5);
        writeRawLittleEndian32(value);
    }

    @Override
    public final void writeFixed64(int fieldNumber, long value) throws IOException {
        writeTag(fieldNumber, 1);
        writeRawLittleEndian64(value);
    }

    // A negative int32 is written sign-extended as a 64-bit varint.
    @Override
    public final void writeInt32(int fieldNumber, int value) throws IOException {
        writeTag(fieldNumber, 0);
        writeInt32NoTag(value);
    }

    @Override
    public final void writeInt32NoTag(int value) throws IOException {
        if (value >= 0) {
            writeUInt32NoTag(value);
        } else {
            // Widening to long keeps the sign, so -1 takes ten bytes.
            writeUInt64NoTag(value);
        }
    }

    @Override
    public final void writeUInt32(int fieldNumber, int value) throws IOException {
        writeTag(fieldNumber, 0);
        writeUInt32NoTag(value);
    }

    @Override
    public final void writeUInt64(int fieldNumber, long value) throws IOException {
        writeTag(fieldNumber, 0);
        writeUInt64NoTag(value);
    }

    // Unpaired surrogates are written as '?', as the fallback encoder does.
    @Override
    public final void writeString(int fieldNumber, String value) throws IOException {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeTag(fieldNumber, 2);
        // The prefix is the UTF-8 byte count, not the char count: "é" is one char but two bytes.
        writeUInt32NoTag(bytes.length);
        writeRaw(0, bytes, bytes.length);
    }

    @Override
    public final void writeMessage(int fieldNumber, MessageLite value, MessageSchema schema) throws IOException {
        writeTag(fieldNumber, 2);
        // The size is computed with the same schema that then writes the body, so the prefix
        // matches the bytes that follow.
        writeUInt32NoTag(((AbstractMessage) value).getSerializedSizeWithSchema(schema));
        schema.writeTo(value, messageWriter());
    }

    // A message-set item: group 1 holding the type id (field 2) and the message (field 3).
    @Override
    public final void writeMessageSetExtension(int fieldNumber, MessageLite value) throws IOException {
        // Wire types 3 and 4 are start-group and end-group, and they bracket the item as group 1.
        writeTag(1, 3);
        writeUInt32(2, fieldNumber);
        writeTag(3, 2);
        writeUInt32NoTag(value.getSerializedSize());
        // The message writes itself into this same encoder, right after its size prefix.
        value.writeTo(this);
        writeTag(1, 4);
    }

    @Override
    public final void writeRawMessageSetExtension(int fieldNumber, ByteMessage value) throws IOException {
        writeTag(1, 3);
        writeUInt32(2, fieldNumber);
        writeBytes(3, value);
        writeTag(1, 4);
    }

    private IOException outOfSpace(IndexOutOfBoundsException e) {
        return new IOException("Out of space: position " + position + ", limit " + limit, e);
    }
}
