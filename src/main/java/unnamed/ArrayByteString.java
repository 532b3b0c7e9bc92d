/*
 * Serves a byte string straight from one whole array. Indexing, size, hashing, copying and writing
 * all read that array from index 0, and substrings become ByteArraySlice views over the same
 * array. Equality compares bytes directly when the other side is array-backed or a slice, and
 * hands any other kind back to that string.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class ArrayByteString extends ByteStrings {
  public final byte[] bytes;

  public ArrayByteString(byte[] bytes) {
    this.bytes = bytes;
  }

  @Override
  public final byte byteAt(int i) {
    return this.bytes[i];
  }

  @Override
  public final int partialHash(int i, int count) {
    // Hashing starts at index 0 of the array, and i and count are passed to HashUtil.updateHash
    // unchanged.
    return HashUtil.updateHash(i, 0, this.bytes, count);
  }

  @Override
  public final int size() {
    return this.bytes.length;
  }

  @Override
  public final ByteStrings substring(int beginIndex, int endIndex) {
    byte[] data = this.bytes;
    // checkRange checks the bounds against the array length and returns the range length; an empty
    // range returns the shared EMPTY instead of a new slice.
    int length = ByteStrings.checkRange(beginIndex, endIndex, data.length);
    return length == 0 ? ByteStrings.EMPTY : new ByteArraySlice(data, beginIndex, length);
  }

  @Override
  public final void copyTo(int size, byte[] target) {
    // Copies the first size bytes into the start of target, so size must fit both arrays or
    // System.arraycopy throws.
    System.arraycopy(this.bytes, 0, target, 0, size);
  }

  @Override
  public final void writeTo(EncoderBase output) throws IOException {
    byte[] data = this.bytes;
    output.writeRaw(0, data, data.length);
  }

  @Override
  public final boolean equalsOther(ByteStrings other) {
    // Any other kind of string is handled by calling its own equalsOther with this one.
    if (!(other instanceof ArrayByteString)) {
      if (other instanceof ByteArraySlice) {
        ByteArraySlice slice = (ByteArraySlice) other;
        int otherLength = slice.length;
        byte[] data = this.bytes;
        int length = data.length;
        if (length > otherLength) {
          throw new IllegalArgumentException("Length too large: " + length + length);
        } else if (length <= otherLength) {
          if ((other instanceof ArrayByteString)) {
            return ByteStrings.rangeEquals(data, 0, 0, ((ArrayByteString) other).bytes, length);
          }
          if (other instanceof ByteArraySlice) {
            // Compares this whole array with the slice's bytes, starting at the slice's offset,
            // over this string's length.
            return ByteStrings.rangeEquals(data, 0, slice.offset, slice.bytes, length);
          }
          return other.substring(0, length).equals(substring((0), (length)));
        } else {
          Preconditions4.throwIllegalArgument(Preconditions4.format("Ran off end of other: 0, ", length, ", ", otherLength));
          return false;
        }
      } else {
        return other.equalsOther(this);
      }
    }
    // Two array-backed strings are equal only when their arrays have the same length and the same
    // bytes.
    return Arrays.equals(this.bytes, ((ArrayByteString) other).bytes);
  }
}
