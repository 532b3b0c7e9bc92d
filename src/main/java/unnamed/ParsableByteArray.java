package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * A byte array with a read position and a limit, read big-endian unless a method says otherwise.
 * The extractors and subtitle decoders of the player read their packets through it.
 */
public class ParsableByteArray {
    public byte[] data;
    public int position;
    public int limit;

    /** An empty array, to be filled later through {@link #reset(int, byte[])}. */
    public ParsableByteArray(int unused, boolean unusedFlag) {
        this.data = new byte[0];
    }

    public ParsableByteArray() {
        this.data = new byte[0];
    }

    public ParsableByteArray(int limit) {
        this.data = new byte[limit];
        this.limit = limit;
    }

    public ParsableByteArray(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public ParsableByteArray(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    /** Makes room for at least {@code limit} bytes and rewinds to an empty array of that size. */
    public void reset(int limit) {
        reset(limit, this.data.length < limit ? new byte[limit] : this.data);
    }

    public void reset(int limit, byte[] data) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    public void setData(int limit, byte[] data) {
        reset(limit, data);
    }

    public void wrap(int limit, byte[] data) {
        reset(limit, data);
    }

    public void replaceData(int limit, byte[] data) {
        reset(limit, data);
    }

    /** Grows the array to at least {@code size} bytes, keeping what it holds. */
    public void ensureCapacity(int size) {
        if (size > this.data.length) {
            this.data = Arrays.copyOf(this.data, size);
        }
    }

    public void resize(int size) {
        ensureCapacity(size);
        this.limit = size;
        this.position = 0;
    }

    public int bytesLeft() {
        return this.limit - this.position;
    }

    public void setLimit(int limit) {
        if (limit < 0 || limit > this.data.length) {
            throw new IllegalArgumentException("limit " + limit + " out of 0.." + this.data.length);
        }
        this.limit = limit;
    }

    public void setPosition(int position) {
        if (position < 0 || position > this.limit) {
            throw new IllegalArgumentException("position " + position + " out of 0.." + this.limit);
        }
        this.position = position;
    }

    public void skipBytes(int count) {
        setPosition(this.position + count);
    }

    /** Copies {@code length} bytes into {@code buffer} at {@code offset} and moves past them. */
    public void readBytes(int offset, byte[] buffer, int length) {
        System.arraycopy(this.data, this.position, buffer, offset, length);
        this.position += length;
    }

    public void copyTo(int offset, byte[] buffer, int length) {
        readBytes(offset, buffer, length);
    }

    public int readUnsignedByte() {
        return this.data[this.position++] & 0xFF;
    }

    public int readUnsignedShort() {
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    /** The provider code of an SEI user-data payload: a plain unsigned 16-bit value. */
    public int readPayloadType() {
        return readUnsignedShort();
    }

    public int readUnsignedInt24() {
        return (readUnsignedByte() << 16) | (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public long readUnsignedInt() {
        return ((long) readUnsignedByte() << 24) | ((long) readUnsignedByte() << 16)
                | ((long) readUnsignedByte() << 8) | readUnsignedByte();
    }

    /** The first 32 bits of a frame header, unsigned. */
    public long readHeaderWord() {
        return readUnsignedInt();
    }

    public long readLittleEndianUnsignedInt() {
        return readUnsignedByte() | ((long) readUnsignedByte() << 8)
                | ((long) readUnsignedByte() << 16) | ((long) readUnsignedByte() << 24);
    }

    public int readInt() {
        return (readUnsignedByte() << 24) | (readUnsignedByte() << 16) | (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public long readLong() {
        return ((long) readInt() << 32) | (readInt() & 0xFFFFFFFFL);
    }

    /** A 32-bit integer of which each byte carries 7 bits (ID3 sizes). */
    public int readSynchSafeInt() {
        return (readUnsignedByte() << 21) | (readUnsignedByte() << 14) | (readUnsignedByte() << 7) | readUnsignedByte();
    }

    public int readSynchsafeInt() {
        return readSynchSafeInt();
    }

    /**
     * A number coded like a UTF-8 character (FLAC frame and sample numbers), up to 36 bits.
     *
     * @throws NumberFormatException when the bytes are not such a coding
     */
    public long readEncodedLong() {
        int length = 0;
        long value = this.data[this.position];
        for (int j = 7; j >= 0; j--) {
            if ((value & (1 << j)) == 0) {
                if (j < 6) {
                    value &= (1 << j) - 1;
                    length = 7 - j;
                } else if (j == 7) {
                    length = 1;
                }
                break;
            }
        }
        if (length == 0) {
            throw new NumberFormatException("Invalid UTF-8 sequence first byte: " + value);
        }
        for (int i = 1; i < length; i++) {
            int x = this.data[this.position + i];
            if ((x & 0xC0) != 0x80) {
                throw new NumberFormatException("Invalid UTF-8 sequence continuation byte: " + value);
            }
            value = (value << 6) | (x & 0x3F);
        }
        this.position += length;
        return value;
    }

    public long readCodedNumber() {
        return readEncodedLong();
    }

    public String readString(int length, Charset charset) {
        String s = new String(this.data, this.position, length, charset);
        this.position += length;
        return s;
    }

    public String readString(int length) {
        return readString(length, StandardCharsets.UTF_8);
    }

    /** Text up to the next zero byte (which is skipped) or the limit; null at the limit. */
    public String readString() {
        if (bytesLeft() == 0) {
            return null;
        }
        int end = this.position;
        while (end < this.limit && this.data[end] != 0) {
            end++;
        }
        String s = new String(this.data, this.position, end - this.position, StandardCharsets.UTF_8);
        this.position = end < this.limit ? end + 1 : end;
        return s;
    }
}
