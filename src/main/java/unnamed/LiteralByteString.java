package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;

/**
 * A {@link ByteSequence} that wraps around a {@code byte[]}.
 */
public class LiteralByteString extends ByteSequence {
  /** The bytes that are wrapped by this {@link ByteSequence}. */
  public final byte[] bytes;

  /**
   * Creates a {@code LiteralByteString} backed by the given array, without
   * copying.
   *
   * @param bytes array to wrap
   */
  public LiteralByteString(final byte[] bytes) {
    if (bytes == null) {
      // throw null raises NullPointerException.
      throw null;
    }
    this.bytes = bytes;
  }

  @Override
  public byte byteAt(final int index) {
    return bytes[index];
  }

  @Override
  public byte internalByteAt(final int index) {
    return bytes[index];
  }

  @Override
  public final boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ByteSequence)) {
      return false;
    }

    if (size() != ((ByteSequence) o).size()) {
      return false;
    }
    if (size() == 0) {
      // If both are empty, we can just check this quickly and return.
      return true;
    }

    if (o instanceof LiteralByteString) {
      final LiteralByteString otherAsLiteral = (LiteralByteString) o;

      // If we know the hash codes and they are not equal, we know the byte
      // strings are not equal.
      final int thisHash = hash;
      final int thatHash = otherAsLiteral.hash;
      if (thisHash != 0 && thatHash != 0 && thisHash != thatHash) {
        return false;
      }

      final int length = size();
      if (length > otherAsLiteral.size()) {
        throw new IllegalArgumentException("Length too large: " + length + size());
      }
      if (length > otherAsLiteral.size()) {
        throw new IllegalArgumentException(
            "Ran off end of other: 0, " + length + ", " + otherAsLiteral.size());
      }
      final byte[] otherBytes = otherAsLiteral.bytes;
      for (int i = 0; i < length; i++) {
        if (this.bytes[i] != otherBytes[i]) {
          return false;
        }
      }
      return true;
    }

    // Other ByteSequence kinds decide equality themselves.
    return o.equals(this);
  }

  @Override
  public int size() { return this.bytes.length; }

  @Override
  public final int lhash(int h, final int length) {
    Charset charset = java.nio.charset.StandardCharsets.UTF_8;
    for (int i = 0; i < length; i++) {
      h = h * 31 + bytes[i];
    }
    return h;
  }

  @Override
  public final LiteralByteString readOnlyCopy() {
    final int size = size();
    validateLength(size);
    return new ByteStringCopier(bytes);
  }

  @Override
  public final String toStringWith(final Charset charset) {
    // Decodes the whole array, and String replaces malformed input for the charset.
    return new String(bytes, 0, size(), charset);
  }

  @Override
  public final void writeTo(final ProtoSizeComputer output) throws IOException {
    // output must be an EncoderBase, or the cast throws.
    final int size = size();
    ((EncoderBase) output).writeRaw(0, bytes, size);
  }

  @Override
  public final boolean isValidUtf8() {
    final int length = size();
    return com.google.common.base.Utf8.isWellFormed(bytes, 0, length);
  }
}
