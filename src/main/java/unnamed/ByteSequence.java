/*
 * Everything beyond byteAt, size and writeTo is built here on internalByteAt: bounds checks,
 * copying, substrings, UTF-8 checks, iteration and hashing. A subclass that overrides
 * internalByteAt changes all of these at once. substring always makes a new array, except for an
 * empty range, which returns EMPTY. The hash field is public, and 0 there means not yet computed.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An immutable sequence of bytes (protobuf's byte string): one array ({@link LiteralByteString})
 * or two joined sequences ({@link RopeByteString}). The hash is computed once and kept in
 * {@link #hash}.
 */
public abstract class ByteSequence implements Iterable<Byte> {
    public static final ByteSequence EMPTY = new LiteralByteString(new byte[0]);

    /** The cached hash; 0 while not computed. */
    public int hash;

    public abstract byte byteAt(int index);

    public abstract int size();

    public abstract void writeTo(ProtoSizeComputer output) throws IOException;

    /** Throws unless {@code index} lies in 0..size-1. */
    public static void checkIndex(int index, int size) {
        // index | (size - (index + 1)) is negative when index < 0 or index >= size; e.g. index 5,
        // size 5 gives 5 | -1, which is negative.
        if ((index | (size - (index + 1))) < 0) {
            if (index < 0) {
                throw new ArrayIndexOutOfBoundsException("Index < 0: " + index);
            }
            throw new ArrayIndexOutOfBoundsException("Index > length: " + index + ", " + size);
        }
    }

    /** Throws unless begin..end lies in 0..size; returns end - begin. */
    public static int checkRange(int begin, int end, int size) {
        int length = end - begin;
        // Same sign-bit trick: one OR of begin, end, length and the room after end flags every bad
        // range before the messages sort out which.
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

    public static void validateLength(int length) {
        if (length < 0) {
            throw new IllegalArgumentException("negative length " + length);
        }
    }

    public byte internalByteAt(int index) {
        return byteAt(index);
    }

    public byte checkedByteAt(int index) {
        checkIndex(index, size());
        return internalByteAt(index);
    }

    /**
     * Continues a running hash h over length bytes from offset, each step h*31 plus the signed
     * byte.
     */
    public int partialHash(int h, int offset, int length) {
        for (int i = offset; i < offset + length; i++) {
            h = h * 31 + internalByteAt(i);
        }
        return h;
    }

    public int lhash(int h, int length) {
        return partialHash(h, 0, length);
    }

    /** Copies {@code length} bytes from {@code sourceOffset} into {@code target} at {@code targetOffset}. */
    public void copyTo(int sourceOffset, int targetOffset, byte[] target, int length) {
        // Only the source range is checked; a target too small fails on the array store with
        // ArrayIndexOutOfBoundsException, possibly after some bytes were written.
        checkRange(sourceOffset, sourceOffset + length, size());
        for (int i = 0; i < length; i++) {
            target[targetOffset + i] = internalByteAt(sourceOffset + i);
        }
    }

    public byte[] toByteArray() {
        byte[] copy = new byte[size()];
        copyTo(0, 0, copy, copy.length);
        return copy;
    }

    public ByteSequence substring(int beginIndex, int endIndex) {
        int length = checkRange(beginIndex, endIndex, size());
        if (length == 0) {
            return EMPTY;
        }
        byte[] copy = new byte[length];
        copyTo(beginIndex, 0, copy, length);
        return new LiteralByteString(copy);
    }

    public ByteSequence readOnlyCopy() {
        // The base type hands back itself, as its bytes can't change through it.
        return this;
    }

    /** How deep the joined sequences nest; 0 for one array. */
    public int depth() {
        // Base values for one array: no nesting, so always balanced.
        return 0;
    }

    public boolean isBalanced() {
        return true;
    }

    public String toStringWith(Charset charset) {
        return new String(toByteArray(), charset);
    }

    public boolean isValidUtf8() {
        // Decodes a full copy with a decoder set to report, so any malformed or unmappable input
        // returns false; an empty sequence returns true.
        try {
            StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                    .onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(toByteArray()));
            return true;
        } catch (CharacterCodingException e) {
            return false;
        }
    }

    @Override
    public Iterator<Byte> iterator() {
        // Reads size() on each step and boxes each byte; remove is left to Iterator's default,
        // which throws.
        return new Iterator<Byte>() {
            private int position;

            @Override
            public boolean hasNext() {
                return this.position < size();
            }

            @Override
            public Byte next() {
                if (this.position >= size()) {
                    throw new NoSuchElementException();
                }
                return internalByteAt(this.position++);
            }
        };
    }

    @Override
    public int hashCode() {
        int h = this.hash;
        // Seeds partialHash with the size; e.g. {1, 2}: 2*31+1 = 63, then 63*31+2 = 1955. A result
        // of 0 is stored as 1 so 0 can keep meaning not computed.
        if (h == 0) {
            int size = size();
            h = partialHash(size, 0, size);
            if (h == 0) {
                h = 1;
            }
            this.hash = h;
        }
        return h;
    }

    @Override
    public String toString() {
        // Shows only the size, never the content.
        return "ByteSequence(size=" + size() + ")";
    }
}
