package unnamed;

import java.io.IOException;

import org.msgpack.core.MessagePack;
import org.msgpack.core.MessagePacker;
import org.msgpack.core.buffer.ArrayBufferOutput;
import org.msgpack.core.buffer.MessageBufferOutput;

/**
 * The MessagePack writer of the app's binary caches and reports: msgpack's MessagePacker into a
 * byte array, under the short write names its callers use (CacheUnpacker reads the same values back).
 */
public final class ByteArrayPacker extends MessagePacker {
    public final byte[] toByteArray2() {
        try {
            flush();
            return ((ArrayBufferOutput) this.out).toByteArray();
        } catch (IOException e) {
            // As Helper.rethrow does.
            throw new RuntimeException(e);
        }
    }

    public final byte[] toByteArray() {
        return toByteArray2();
    }

    public ByteArrayPacker(MessageBufferOutput out, MessagePack.PackerConfig options) {
        super(out, options);
    }

    public final void writeNull() throws IOException {
        packNil();
    }

    /** An empty value, read back as null (the readers' NIL case). */
    public final void writeEmpty() throws IOException {
        packNil();
    }

    public final void writeBoolean(boolean value) throws IOException {
        packBoolean(value);
    }

    public final void writeByte(byte value) throws IOException {
        packByte(value);
    }

    public final void writeShort(short value) throws IOException {
        packShort(value);
    }

    public final void writeInt(int value) throws IOException {
        packInt(value);
    }

    public final void writeNumber(double value) throws IOException {
        packDouble(value);
    }

    public final void writeString(String value) throws IOException {
        packString(value);
    }

    public final void writeMapSize(int size) throws IOException {
        packMapHeader(size);
    }

    /** The array header before a list of records (readArrayHeader). */
    public final void writeCount(int size) throws IOException {
        packArrayHeader(size);
    }

    public final void writeVarint(int size) throws IOException {
        packArrayHeader(size);
    }

    /** The binary header; the payload follows with writeBytes (readBinaryLength, readFully). */
    public final void writeLength(int length) throws IOException {
        packBinaryHeader(length);
    }

    public final void writeBinaryHeader(int length) throws IOException {
        packBinaryHeader(length);
    }

    public final void writeBytes(byte[] bytes) throws IOException {
        writePayload(bytes);
    }

    /** One byte as it stands, not as a packed value (a format byte such as 0xC3, true). */
    public final void writeMagic(byte value) throws IOException {
        writePayload(new byte[]{value});
    }

    public final void writeRawByte(byte value) throws IOException {
        writeMagic(value);
    }
}
