package unnamed;

import java.io.IOException;

/**
 * An immutable run of bytes of a message (this copy's byte string): a whole array
 * ({@link ArrayByteString}) or a slice of one ({@link ByteArraySlice}). Equal content compares equal
 * whatever the kind; the hash is computed once.
 */
public abstract class ByteStrings {
    public static final ByteStrings EMPTY = new ArrayByteString(new byte[0]);
    private int hash;

    public abstract byte byteAt(int index);

    public abstract int size();

    public abstract ByteStrings substring(int begin, int end);

    // Copies the first count bytes into target from its start.
    public abstract void copyTo(int count, byte[] target);

    public abstract void writeTo(EncoderBase output) throws IOException;

    public abstract int partialHash(int hash, int count);

    public abstract boolean equalsOther(ByteStrings other);

    public static ByteStrings copyFrom(byte[] bytes) {
        return new ArrayByteString(bytes.clone());
    }

    /** The length of [begin, end) within size; a range outside it fails. */
    public static int checkRange(int begin, int end, int size) {
        int length = end - begin;
        if ((begin | end | length | (size - end)) < 0) {
            if (begin < 0) {
                throw new IndexOutOfBoundsException("Beginning index: " + begin + " < 0");
            }
            if (end < begin) {
                throw new IndexOutOfBoundsException("Beginning index larger than ending index: " + begin + ", " + end);
            }
            throw new IndexOutOfBoundsException("End index: " + end + " >= " + size);
        }
        return length;
    }

    /** Whether length bytes of a from aOffset equal those of b from bOffset. */
    public static boolean rangeEquals(byte[] a, int aOffset, int bOffset, byte[] b, int length) {
        for (int i = 0; i < length; i++) {
            if (a[aOffset + i] != b[bOffset + i]) {
                return false;
            }
        }
        return true;
    }

    public final byte[] toByteArray() {
        byte[] copy = new byte[size()];
        copyTo(copy.length, copy);
        return copy;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ByteStrings) || ((ByteStrings) other).size() != size()) {
            return false;
        }
        if (size() == 0) {
            return true;
        }
        int h1 = hash;
        int h2 = ((ByteStrings) other).hash;
        return (h1 == 0 || h2 == 0 || h1 == h2) && equalsOther((ByteStrings) other);
    }

    @Override
    public final int hashCode() {
        int h = hash;
        if (h == 0) {
            int size = size();
            h = partialHash(size, size);
            if (h == 0) {
                h = 1;
            }
            hash = h;
        }
        return h;
    }
}
