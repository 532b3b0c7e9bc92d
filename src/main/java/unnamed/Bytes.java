package unnamed;

import java.util.Arrays;

/**
 * An immutable sequence of bytes (key prefixes, key material) that compares by content, so it can
 * serve as a map key.
 */
public final class Bytes {
    private final byte[] data;

    private Bytes(byte[] data) {
        this.data = data;
    }

    /** A copy of the given bytes. */
    public static Bytes copyFrom(byte[] bytes) {
        if (bytes == null) {
            throw new NullPointerException("data must be non-null");
        }
        return new Bytes(Arrays.copyOf(bytes, bytes.length));
    }

    /** A copy of the bytes. */
    public final byte[] toByteArray() {
        return Arrays.copyOf(this.data, this.data.length);
    }

    public final int size() {
        return this.data.length;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof Bytes && Arrays.equals(((Bytes) other).data, this.data);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.data);
    }

    @Override
    public final String toString() {
        StringBuilder hex = new StringBuilder("Bytes(");
        for (byte b : this.data) {
            hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return hex.append(')').toString();
    }
}
