/*
 * Declares the write operations that protobuf output writers implement: tagged field writes, raw
 * bytes and little-endian words, and NoTag writes of bare values. It extends ProtoSizeComputer,
 * from which it takes the useUnsafe flag, and keeps a MessageWriter through which schemas write
 * this encoder's messages field by field.
 */
package unnamed;

import java.io.IOException;

/** The protobuf output writers' base under the name the writers use; see {@link ProtoSizeComputer}. */
public abstract class EncoderBase extends ProtoSizeComputer {
    /**
     * Copies the base class's useUnsafe flag when this class initializes.
     */
    public static final boolean HAS_UNSAFE_ARRAY_OPERATIONS = useUnsafe;
    // The field writer that schemas write this encoder's messages through, made on first use.
    public MessageWriter messageWriter;

    /**
     * In protobuf the key is the varint (fieldNumber << 3) | wireType; field 2 with wire type 2
     * (length-delimited) gives 16 | 2 = 18.
     */
    public abstract void writeTag(int fieldNumber, int wireType) throws IOException;

    public abstract void writeByte(byte value) throws IOException;

    public abstract void writeBool(int fieldNumber, boolean value) throws IOException;

    public abstract void writeBytes(int fieldNumber, ByteMessage value) throws IOException;

    public abstract void writeRaw(int offset, byte[] value, int length) throws IOException;

    public abstract void writeFixed32(int fieldNumber, int value) throws IOException;

    public abstract void writeRawLittleEndian32(int value) throws IOException;

    public abstract void writeFixed64(int fieldNumber, long value) throws IOException;

    public abstract void writeRawLittleEndian64(long value) throws IOException;

    public abstract void writeInt32(int fieldNumber, int value) throws IOException;

    /**
     * NoTag variants write only the value, for use after the caller has written the field's tag
     * itself.
     */
    public abstract void writeInt32NoTag(int value) throws IOException;

    public abstract void writeMessage(int fieldNumber, MessageLite value, MessageSchema schema) throws IOException;

    public abstract void writeMessageSetExtension(int fieldNumber, MessageLite value) throws IOException;

    public abstract void writeRawMessageSetExtension(int fieldNumber, ByteMessage value) throws IOException;

    public abstract void writeString(int fieldNumber, String value) throws IOException;

    public abstract void writeUInt32(int fieldNumber, int value) throws IOException;

    public abstract void writeUInt32NoTag(int value) throws IOException;

    public abstract void writeUInt64(int fieldNumber, long value) throws IOException;

    public abstract void writeUInt64NoTag(long value) throws IOException;

    // The writer that schemas write this encoder's fields through, made once.
    public final MessageWriter messageWriter() {
        return messageWriter != null ? messageWriter : new GroupFieldWriter(this);
    }
}
