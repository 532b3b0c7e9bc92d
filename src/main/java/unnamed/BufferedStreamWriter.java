/*
 * Encodes protocol-buffer wire format into a byte buffer of at least 20 bytes that spills into a
 * ByteArrayOutputStream. A tag is fieldNumber << 3 | wireType; varints carry 7 bits per byte, low
 * bits first, with the high bit marking that more follow; fixed-width values go low byte first.
 * Each public writer first reserves its worst-case size through ensureSpace, which flushes when
 * too little room is left, and then calls the NoTag helpers, which write into buffer without
 * bounds checks. Bytes stay in buffer until a reservation or flushBuffer moves them to out.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class BufferedStreamWriter extends EncoderBase {
    public final ByteArrayOutputStream out;
    public final byte[] buffer;
    public final int limit;
    public int position;

    public BufferedStreamWriter(ByteArrayOutputStream out, int bufferSize) {
        super();
        if (bufferSize < 0) {
            Preconditions4.throwIllegalArgument("bufferSize must be >= 0");
            throw null;
        }
        // At least 20 so that the largest reservation any writer makes, 20 bytes, fits after a
        // flush.
        this.buffer = new byte[Math.max(bufferSize, 20)];
        this.limit = this.buffer.length;
        this.out = out;
    }

    public final void flushBuffer() throws IOException {
        this.out.write(this.buffer, 0, this.position);
        this.position = 0;
    }

    /**
     * Flushes only when fewer than requiredSpace bytes remain, e.g. limit 20, position 15,
     * requiredSpace 11: 5 < 11, so the 15 bytes go to out and position becomes 0.
     */
    public final void ensureSpace(int requiredSpace) throws IOException {
        int remaining = this.limit - this.position;
        if (remaining < requiredSpace) {
            this.flushBuffer();
        }
    }

    @Override
    public final void writeByte(byte value) throws IOException {
        if (this.position == this.limit) {
            this.flushBuffer();
        }
        this.buffer[this.position++] = value;
    }

    @Override
    public final void writeBool(int fieldNumber, boolean value) throws IOException {
        // Wire type 0; the tag varint takes at most 5 bytes and the value one, inside the 11
        // reserved.
        this.ensureSpace(11);
        this.writeVarint32NoTag(fieldNumber << 3);
        this.buffer[this.position++] = (byte)(value ? 1 : 0);
    }

    @Override
    public final void writeBytes(int fieldNumber, ByteMessage value) throws IOException {
        // Wire type 2 (length-delimited): tag, byte count, then the bytes; each part reserves its
        // own space, and long values may bypass the buffer.
        this.writeUInt32NoTag(fieldNumber << 3 | 2);
        this.writeUInt32NoTag(value.size());
        this.writeRaw(0, value.toByteArray(), value.size());
    }

    @Override
    public final void writeRaw(int offset, byte[] value, int length) throws IOException {
        this.writeByteArrayNoTag(offset, value, length);
    }

    @Override
    public final void writeFixed32(int fieldNumber, int value) throws IOException {
        this.ensureSpace(14);
        // Wire type 5 with four little-endian bytes; 5 + 4 fits the 14 reserved.
        this.writeVarint32NoTag(fieldNumber << 3 | 5);
        this.writeFixed32NoTag(value);
    }

    @Override
    public final void writeRawLittleEndian32(int value) throws IOException {
        this.ensureSpace(4);
        this.writeFixed32NoTag(value);
    }

    @Override
    public final void writeFixed64(int fieldNumber, long value) throws IOException {
        this.ensureSpace(18);
        // Wire type 1 with eight little-endian bytes; 5 + 8 fits the 18 reserved.
        this.writeVarint32NoTag(fieldNumber << 3 | 1);
        this.writeFixed64NoTag(value);
    }

    @Override
    public final void writeRawLittleEndian64(long value) throws IOException {
        this.ensureSpace(8);
        this.writeFixed64NoTag(value);
    }

    @Override
    public final void writeInt32(int fieldNumber, int value) throws IOException {
        this.ensureSpace(20);
        this.writeVarint32NoTag(fieldNumber << 3);
        // A negative value is sign-extended to 64 bits and so takes 10 bytes, e.g. -1 becomes nine
        // 0xFF bytes then 0x01; 5 + 10 fits the 20 reserved.
        if (value >= 0) {
            this.writeVarint32NoTag(value);
        } else {
            this.writeVarint64NoTag(value);
        }
    }

    @Override
    public final void writeInt32NoTag(int value) throws IOException {
        if (value >= 0) {
            this.writeUInt32NoTag(value);
        } else {
            this.writeUInt64NoTag(value);
        }
    }

    @Override
    public final void writeMessage(int fieldNumber, MessageLite value, MessageSchema schema) throws IOException {
        this.writeUInt32NoTag(fieldNumber << 3 | 2);
        // The length is computed before the body, so schema.writeTo must write exactly that many
        // bytes for the prefix to match.
        this.writeUInt32NoTag(((AbstractMessage)value).getSerializedSizeWithSchema(schema));
        schema.writeTo(value, this.messageWriter());
    }

    @Override
    public final void writeMessageSetExtension(int fieldNumber, MessageLite value) throws IOException {
        // Message-set framing: 11 is 1 << 3 | 3 (start group, field 1), field 2 holds the
        // extension number, 26 is 3 << 3 | 2 (field 3, length-delimited) and 12 is 1 << 3 | 4 (end
        // group).
        this.writeUInt32NoTag(11);
        this.writeUInt32(2, fieldNumber);
        this.writeUInt32NoTag(26);
        this.writeUInt32NoTag(value.getSerializedSize());
        value.writeTo(this);
        this.writeUInt32NoTag(12);
    }

    @Override
    public final void writeRawMessageSetExtension(int fieldNumber, ByteMessage value) throws IOException {
        this.writeUInt32NoTag(11);
        this.writeUInt32(2, fieldNumber);
        this.writeBytes(3, value);
        this.writeUInt32NoTag(12);
    }

    /**
     * A string with an unpaired surrogate: written as Java's own UTF-8 encoder writes it, each
     * unpaired surrogate as '?', as ArrayEncoder writes every string.
     */
    public final void writeStringFallback(String value, UnpairedSurrogateException e) throws IOException {
        byte[] bytes = value.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        this.writeUInt32NoTag(bytes.length);
        this.writeByteArrayNoTag(0, bytes, bytes.length);
    }

    @Override
    public final void writeString(int fieldNumber, String value) throws IOException {
        this.writeUInt32NoTag(fieldNumber << 3 | 2);
        try {
            // A UTF-16 char encodes to at most 3 bytes (a surrogate pair takes 4 for 2 chars), so
            // 3 × length bounds the byte count; 50 chars give at most 150.
            int maxLength = value.length() * 3;
            int maxLengthVarInt = EncoderBase.computeUInt32SizeNoTag(maxLength);
            int maxTotalSize = maxLengthVarInt + maxLength;
            // When even an empty buffer could not hold the worst case, the string is encoded into
            // its own array and copied out, possibly straight to out.
            if (maxTotalSize > this.limit) {
                byte[] encoded = new byte[maxLength];
                int actualLength = Utf8Codec.encodeUtf8(value, encoded, 0, maxLength);
                this.writeUInt32NoTag(actualLength);
                this.writeByteArrayNoTag(0, encoded, actualLength);
                return;
            }
            if (maxTotalSize > this.limit - this.position) {
                this.flushBuffer();
            }
            int minLengthVarInt = EncoderBase.computeUInt32SizeNoTag(value.length());
            int oldPosition = this.position;
            try {
                // If the char count and the worst case need equally long length prefixes, so does
                // the real length: a gap is left, the text encoded after it, and the length filled
                // in. E.g. 40 chars: 40 and 120 each take one byte; 50 chars: 150 takes two, so
                // the else branch runs.
                if (minLengthVarInt == maxLengthVarInt) {
                    int start = oldPosition + minLengthVarInt;
                    this.position = start;
                    int newPosition = Utf8Codec.encodeUtf8(value, this.buffer, start, this.limit - start);
                    this.position = oldPosition;
                    // Rewinds to write the length into the gap, then moves past the encoded text,
                    // whose end encodeUtf8 returned.
                    this.writeVarint32NoTag(newPosition - oldPosition - minLengthVarInt);
                    this.position = newPosition;
                } else {
                    // The exact byte length is found in a separate pass so the prefix can go
                    // before the text.
                    int length = Utf8Codec.encodedLength(value);
                    this.writeVarint32NoTag(length);
                    this.position = Utf8Codec.encodeUtf8(value, this.buffer, this.position, length);
                }
            } catch (UnpairedSurrogateException e) {
                // Drops any partly written text; the tag written above stays, and the outer catch
                // writes the fallback length and bytes after it.
                this.position = oldPosition;
                throw e;
            } catch (ArrayIndexOutOfBoundsException e) {
                throw new IOException("Out of space: position " + this.position + ", limit " + this.limit, e);
            }
        } catch (UnpairedSurrogateException e) {
            this.writeStringFallback(value, e);
        }
    }

    @Override
    public final void writeTag(int fieldNumber, int wireType) throws IOException {
        this.writeUInt32NoTag(fieldNumber << 3 | wireType);
    }

    @Override
    public final void writeUInt32(int tag, int value) throws IOException {
        this.ensureSpace(20);
        this.writeVarint32NoTag(tag << 3);
        this.writeVarint32NoTag(value);
    }

    @Override
    public final void writeUInt32NoTag(int value) throws IOException {
        // A 32-bit varint takes at most 5 bytes (32 bits at 7 per byte, rounded up); a 64-bit one
        // at most 10.
        this.ensureSpace(5);
        this.writeVarint32NoTag(value);
    }

    @Override
    public final void writeUInt64(int fieldNumber, long value) throws IOException {
        this.ensureSpace(20);
        this.writeVarint32NoTag(fieldNumber << 3);
        this.writeVarint64NoTag(value);
    }

    @Override
    public final void writeUInt64NoTag(long value) throws IOException {
        this.ensureSpace(10);
        this.writeVarint64NoTag(value);
    }

    /**
     * Fills the buffer, flushes it, then keeps the rest in the buffer if it fits or writes it
     * straight to out. E.g. limit 20, position 15, length 30: 5 bytes are copied, 20 flushed, and
     * the remaining 25 exceed 20, so they go directly to out, leaving position 0.
     */
    public final void writeByteArrayNoTag(int offset, byte[] value, int length) throws IOException {
        int remaining = this.limit - this.position;
        if (remaining >= length) {
            System.arraycopy(value, offset, this.buffer, this.position, length);
            this.position += length;
        } else {
            System.arraycopy(value, offset, this.buffer, this.position, remaining);
            offset += remaining;
            this.position = this.limit;
            this.flushBuffer();
            int secondPart = length - remaining;
            if (secondPart <= this.limit) {
                System.arraycopy(value, offset, this.buffer, 0, secondPart);
                this.position = secondPart;
            } else {
                this.out.write(value, offset, secondPart);
            }
        }
    }

    /**
     * No bounds check; callers reserve the 4 bytes first.
     */
    public final void writeFixed32NoTag(int value) {
        int start = this.position;
        this.buffer[start] = (byte)value;
        this.buffer[start + 1] = (byte)(value >> 8);
        this.buffer[start + 2] = (byte)(value >> 16);
        this.buffer[start + 3] = (byte)(value >> 24);
        this.position = start + 4;
    }

    public final void writeFixed64NoTag(long value) {
        int start = this.position;
        this.buffer[start] = (byte)value;
        this.buffer[start + 1] = (byte)(value >> 8);
        this.buffer[start + 2] = (byte)(value >> 16);
        this.buffer[start + 3] = (byte)(value >> 24);
        this.buffer[start + 4] = (byte)(value >> 32);
        this.buffer[start + 5] = (byte)(value >> 40);
        this.buffer[start + 6] = (byte)(value >> 48);
        this.buffer[start + 7] = (byte)(value >> 56);
        this.position = start + 8;
    }

    /**
     * value & -128 is zero once only the low 7 bits remain; >>> shifts in zeros, so negatives end
     * after 5 bytes. E.g. 300 becomes 0xAC 0x02.
     */
    public final void writeVarint32NoTag(int value) {
        if (EncoderBase.HAS_UNSAFE_ARRAY_OPERATIONS) {
            while (true) {
                if ((value & -128) == 0) {
                    UnsafeUtil.putByte(this.buffer, this.position++, (byte)value);
                    break;
                }
                UnsafeUtil.putByte(this.buffer, this.position++, (byte)(value | 128));
                value >>>= 7;
            }
        } else {
            while (true) {
                if ((value & -128) == 0) {
                    this.buffer[this.position++] = (byte)value;
                    break;
                }
                this.buffer[this.position++] = (byte)(value | 128);
                value >>>= 7;
            }
        }
    }

    /**
     * 64-bit form of the loop above; any negative value takes 10 bytes.
     */
    public final void writeVarint64NoTag(long value) {
        if (EncoderBase.HAS_UNSAFE_ARRAY_OPERATIONS) {
            while (true) {
                if ((value & -128L) == 0L) {
                    UnsafeUtil.putByte(this.buffer, this.position++, (byte)value);
                    break;
                }
                UnsafeUtil.putByte(this.buffer, this.position++, (byte)((int)value | 128));
                value >>>= 7;
            }
        } else {
            while (true) {
                if ((value & -128L) == 0L) {
                    this.buffer[this.position++] = (byte)value;
                    break;
                }
                this.buffer[this.position++] = (byte)((int)value | 128);
                value >>>= 7;
            }
        }
    }

}
