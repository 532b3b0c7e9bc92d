package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * The byte buffer of a key-value store file (FastKV's layout): little-endian numbers read at a
 * moving position, strings as UTF-8 bytes of a given length.
 */
public final class DataBuffer {
    public final byte[] data;
    public int position;

    public DataBuffer(byte[] data, int position) {
        this.data = data;
        this.position = position;
    }

    public int getInt() {
        byte[] b = this.data;
        int p = this.position;
        this.position = p + 4;
        return (b[p] & 0xff) | ((b[p + 1] & 0xff) << 8) | ((b[p + 2] & 0xff) << 16) | (b[p + 3] << 24);
    }

    public short getShort() {
        byte[] b = this.data;
        int p = this.position;
        this.position = p + 2;
        return (short) ((b[p] & 0xff) | (b[p + 1] << 8));
    }

    /** Reads the eight bytes at index; the position does not move. */
    public long getLong(int index) {
        byte[] b = this.data;
        long value = 0;
        for (int i = 7; i >= 0; i--) {
            value = (value << 8) | (b[index + i] & 0xff);
        }
        return value;
    }

    public String getString(int size) {
        String value = new String(this.data, this.position, size, StandardCharsets.UTF_8);
        this.position += size;
        return value;
    }

    /** Reads size bytes as a string, decrypting them first when a cipher is given. */
    public String decodeString(KvCipher cipher, int size) {
        if (cipher == null) {
            return getString(size);
        }
        byte[] bytes = new byte[size];
        System.arraycopy(this.data, this.position, bytes, 0, size);
        this.position += size;
        return new String(cipher.decrypt(bytes), StandardCharsets.UTF_8);
    }
}
