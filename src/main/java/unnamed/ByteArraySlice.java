/*
 * Presents a range of a shared byte array as a byte string without copying it. It keeps the array,
 * a start offset and a length, and shifts every read, hash, copy and write by that offset.
 * substring makes a new view over the same array, and returns the shared EMPTY value when the
 * range has zero length. Equality compares raw ranges directly when the other string is
 * array-backed or another slice, and otherwise lets the other object decide.
 */
package unnamed;

import java.io.IOException;

public final class ByteArraySlice extends ByteStrings {
    public final int length;
    public final int offset;
    public final byte[] bytes;

    public ByteArraySlice(final byte[] byteArray, final int start, final int count) {
        // The range from start to start + count is checked against the array length before any
        // field is assigned.
        ByteStrings.checkRange(start, start + count, byteArray.length);
        this.bytes = byteArray;
        this.offset = start;
        this.length = count;
    }

    @Override
    public final byte byteAt(final int index) {
        // The index is relative to the slice, so index 0 reads bytes[offset].
        return this.bytes[this.offset + index];
    }

    @Override
    public final int partialHash(final int hash, final int count) {
        final byte[] bytes = this.bytes;
        final int offset = this.offset;
        // HashUtil.updateHash receives this slice's offset along with the array, so count bytes
        // are taken from the slice's own start.
        return HashUtil.updateHash(hash, offset, bytes, count);
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final ByteStrings substring(final int begin, final int end) {
        // The value returned by checkRange is used as the new slice's count. For example,
        // substring(2, 5) on a slice at offset 10 gives a view that starts at bytes[12] of the
        // same array.
        final int k = ByteStrings.checkRange(begin, end, this.length);
        if (k == 0) {
            return ByteStrings.EMPTY;
        }
        return new ByteArraySlice(this.bytes, this.offset + begin, k);
    }

    @Override
    public final void copyTo(final int count, final byte[] array) {
        // Copies the first count bytes of the slice into the destination, starting at destination
        // index 0.
        System.arraycopy(this.bytes, this.offset, array, 0, count);
    }

    @Override
    public final void writeTo(final EncoderBase output) throws IOException {
        // Writes exactly length bytes, starting at offset.
        output.writeRaw(this.offset, this.bytes, this.length);
    }

    @Override
    public final boolean equalsOther(final ByteStrings byteStrings) {
        if (!(byteStrings instanceof ArrayByteString) && !(byteStrings instanceof ByteArraySlice)) {
            // For any other kind of string, the comparison is delegated to that string's
            // equalsOther with this slice as the argument.
            return byteStrings.equalsOther(this);
        }
        final int size = byteStrings.size();
        final int length = this.length;
        // If this slice is longer than the other string, an IllegalArgumentException is thrown
        // instead of returning false.
        if (length > size) {
            throw new IllegalArgumentException("Length too large: " + length + this.size());
        }
        if (length <= byteStrings.size()) {
            final byte[] bytes = this.bytes;
            final int offset = this.offset;
            if (byteStrings instanceof ArrayByteString) {
                // This slice's bytes from offset are compared with an ArrayByteString from index
                // 0, or with another slice from that slice's own offset, over this slice's length
                // in each case.
                return ByteStrings.rangeEquals(bytes, offset, 0, ((ArrayByteString)byteStrings).bytes, length);
            }
            if (byteStrings instanceof ByteArraySlice) {
                final ByteArraySlice byteArraySlice = (ByteArraySlice)byteStrings;
                return ByteStrings.rangeEquals(bytes, offset, byteArraySlice.offset, byteArraySlice.bytes, length);
            }
            return byteStrings.substring(0, length).equals(substring(offset, length + offset));
        }
        else {
            Preconditions4.throwIllegalArgument(Preconditions4.format("Ran off end of other: 0, ", length, ", ", byteStrings.size()));
            return false;
        }
    }
}
