/*
 * Subclasses supply byteAt and size; on these the class builds array and string conversion, range
 * checks, content equality and a lazily cached hash. The factories put a fresh array into a
 * LiteralByteMessage, so later writes to the caller's array don't reach the message. hash stays 0
 * until hashCode runs.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** An immutable sequence of bytes, as the lite messages hold their bytes fields. */
public abstract class ByteMessage {
    /**
     * EMPTY and b are the same zero-length instance.
     */
    public static final LiteralByteMessage EMPTY = new LiteralByteMessage(new byte[0]);
    public static final LiteralByteMessage b = EMPTY;
    private int hash = 0;

    public abstract byte byteAt(int index);

    public abstract int size();

    public final boolean isEmpty() {
        return size() == 0;
    }

    public byte[] toByteArray() {
        int size = size();
        byte[] copy = new byte[size];
        for (int i = 0; i < size; i++) {
            copy[i] = byteAt(i);
        }
        return copy;
    }

    public final String toString(Charset charset) {
        return new String(toByteArray(), charset);
    }

    public final String toStringUtf8() {
        return toString(StandardCharsets.UTF_8);
    }

    // Checks that [start, end) lies in bytes and gives its length.
    public static int checkRange(int start, byte[] bytes, int end) {
        int length = end - start;
        // Any negative among start, end, length or the room after end sets the OR's sign bit, so
        // one test catches every bad range; e.g. start 2, end 1 gives length -1 and the second
        // message.
        if ((start | end | length | (bytes.length - end)) < 0) {
            if (start < 0) {
                throw new IndexOutOfBoundsException("Beginning index: " + start + " < 0");
            }
            if (end < start) {
                throw new IndexOutOfBoundsException("Beginning index larger than ending index: " + start + ", " + end);
            }
            throw new IndexOutOfBoundsException("End index: " + end + " >= " + bytes.length);
        }
        return length;
    }

    // Copies length bytes of bytes from offset into a new byte string.
    public static LiteralByteMessage copyFrom(int offset, byte[] bytes, int length) {
        // Checking before allocating makes a negative length fail with IndexOutOfBoundsException
        // (end below start) rather than NegativeArraySizeException.
        checkRange(offset, bytes, offset + length);
        byte[] copy = new byte[length];
        System.arraycopy(bytes, offset, copy, 0, length);
        return new LiteralByteMessage(copy);
    }

    public static LiteralByteMessage copyFrom(byte[] bytes) {
        return copyFrom(0, bytes, bytes.length);
    }

    public static LiteralByteMessage copyFromUtf8(String text) {
        return new LiteralByteMessage(text.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ByteMessage)) {
            return false;
        }
        ByteMessage that = (ByteMessage) other;
        int size = size();
        if (size != that.size()) {
            return false;
        }
        // Differing cached hashes prove the contents differ; a 0 means not yet computed, so it is
        // not used to reject.
        if (hash != 0 && that.hash != 0 && hash != that.hash) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            if (byteAt(i) != that.byteAt(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the size and folds in each signed byte times 31; e.g. {1} gives 1*31+1 = 32.
        int h = hash;
        if (h == 0) {
            int size = size();
            h = size;
            for (int i = 0; i < size; i++) {
                h = h * 31 + byteAt(i);
            }
            // 0 is kept for not computed, so a real result of 0 (an empty message) is stored as 1.
            if (h == 0) {
                h = 1;
            }
            hash = h;
        }
        return h;
    }

    @Override
    public final String toString() {
        // Shows the identity hash and size, never the content.
        return String.format("<ByteString@%s size=%d>", Integer.toHexString(System.identityHashCode(this)), size());
    }
}
