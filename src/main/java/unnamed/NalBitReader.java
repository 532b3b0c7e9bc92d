/*
 * Reads bits most significant first from a byte range, stepping over emulation prevention bytes
 * whenever the cursor crosses into a new byte. byteOffset and bitOffset form the cursor, and every
 * move ends in assertValidOffset. The Exp-Golomb readers build on readBit and readBits.
 * hasBitsLeft looks ahead without moving, and canReadExpGolombCodedNum moves the cursor and then
 * restores it.
 */
package unnamed;

public final class NalBitReader {
  public byte[] data;
  public int byteOffset;
  public int bitOffset;
  public int byteLimit;

  public NalBitReader(byte[] data, int offset, int byteLimit) {
    this.data = data;
    this.byteOffset = offset;
    this.byteLimit = byteLimit;
    bitOffset = 0;
    assertValidOffset();
  }

  /**
   * Counts the leading zeros of the next code and restores the cursor. The code fits only if the
   * limit was not hit and 2*zeros+1 bits remain; for example, 2 zeros need 5 bits.
   */
  public boolean canReadExpGolombCodedNum() {
    int initialByteOffset = byteOffset;
    int initialBitOffset = bitOffset;
    int leadingZeros = 0;
    while (byteOffset < byteLimit && !readBit()) {
      leadingZeros++;
    }
    boolean hitLimit = byteOffset == byteLimit;
    byteOffset = initialByteOffset;
    bitOffset = initialBitOffset;
    return !hitLimit && hasBitsLeft(leadingZeros * 2 + 1);
  }

  public boolean readBit() {
    boolean returnValue = (data[byteOffset] & (0x80 >> bitOffset)) != 0;
    skipBit();
    return returnValue;
  }

  /**
   * Each whole byte crossed is shifted in at its remaining position, the top bits of the last byte
   * fill the low end, and the mask keeps numBits bits. Example: at bitOffset 6, reading 4 sets
   * bitOffset to 10, takes the first byte shifted left by 2, then the next byte shifted right by
   * 6.
   */
  public int readBits(int numBits) {
    int returnValue = 0;
    bitOffset += numBits;
    while (bitOffset > 8) {
      bitOffset -= 8;
      returnValue |= (data[byteOffset] & 0xFF) << bitOffset;
      byteOffset += isEmulationPreventionByte(byteOffset + 1) ? 2 : 1;
    }

    returnValue |= (data[byteOffset] & 0xFF) >> (8 - bitOffset);
    returnValue &= 0xFFFFFFFF >>> (32 - numBits);

    // Ending exactly on a byte boundary moves to the next byte and skips an emulation prevention
    // byte there.
    if (bitOffset == 8) {
      bitOffset = 0;
      byteOffset += isEmulationPreventionByte(byteOffset + 1) ? 2 : 1;
    }
    assertValidOffset();
    return returnValue;
  }

  /**
   * value = 2^zeros - 1 + the next zeros bits. Example: bits 00110 give 3 + 2 = 5.
   */
  public int readUnsignedExpGolombCodedInt() {
    int leadingZeros = 0;
    while (!readBit()) {
      leadingZeros++;
    }
    return (1 << leadingZeros) - 1 + (leadingZeros > 0 ? readBits(leadingZeros) : 0);
  }

  /**
   * Code numbers 0, 1, 2, 3, 4 map to 0, 1, -1, 2, -2: odd codes are positive, even codes are
   * negative, and the magnitude is (code+1)/2.
   */
  public int readSignedExpGolombCodedInt() {
    int codeNum = readUnsignedExpGolombCodedInt();
    int sign = codeNum % 2 == 0 ? -1 : 1;
    return sign * ((codeNum + 1) / 2);
  }

  public boolean isEmulationPreventionByte(int byteOffset) {
    // A 0x03 byte that follows two 0x00 bytes.
    return 2 <= byteOffset && byteOffset < byteLimit && data[byteOffset] == 0x03
        && data[byteOffset - 2] == 0x00 && data[byteOffset - 1] == 0x00;
  }

  /**
   * Predicts the end position without moving the cursor, adding a byte for each emulation
   * prevention byte in the span. The result is true if the end lands before byteLimit, or on it at
   * bit 0.
   */
  public boolean hasBitsLeft(int numBits) {
    int newByteOffset = byteOffset + numBits / 8;
    int newBitOffset = bitOffset + numBits % 8;
    if (newBitOffset > 7) {
      newByteOffset++;
      newBitOffset -= 8;
    }

    for (int i = byteOffset + 1; i <= newByteOffset && newByteOffset < byteLimit; i++) {
      if (isEmulationPreventionByte(i)) {
        // Offset by an extra byte to ignore 0x03 bytes
        newByteOffset++;
        // Skip to end of emulation prevention byte since bitOffset must be 0 anyway
        i += 2;
      }
    }
    return newByteOffset < byteLimit || (newByteOffset == byteLimit && newBitOffset == 0);
  }

  public void skipBit() {
    if (++bitOffset == 8) {
      bitOffset = 0;
      byteOffset += isEmulationPreventionByte(byteOffset + 1) ? 2 : 1;
    }
    assertValidOffset();
  }

  /**
   * Advances by whole bytes and then leftover bits, then adds one byte for each emulation
   * prevention byte in the span passed.
   */
  public void skipBits(int numBits) {
    int oldByteOffset = byteOffset;
    // Increment byteOffset for each multiple of 8 bits
    int wholeBytes = numBits / 8;
    byteOffset += wholeBytes;
    bitOffset += numBits - (wholeBytes * 8);
    if (bitOffset > 7) {
      byteOffset++;
      bitOffset -= 8;
    }

    for (int i = oldByteOffset + 1; i <= byteOffset; i++) {
      if (isEmulationPreventionByte(i)) {
        // Offset by an extra byte to ignore 0x03 bytes
        byteOffset++;
        // Skip to end of emulation prevention byte since bitOffset must be 0 anyway
        i += 2;
      }
    }
    assertValidOffset();
  }

  /**
   * byteLimit itself is allowed only at bit 0, where everything has been read.
   */
  public void assertValidOffset() {
    if (!(byteOffset >= 0
        && (byteOffset < byteLimit || (byteOffset == byteLimit && bitOffset == 0)))) {
      throw new IllegalStateException();
    }
  }

  // The short forms that the AVC stream reader calls.

  public int readUnsignedExpGolomb() {
    return readUnsignedExpGolombCodedInt();
  }

  public int readSignedExpGolomb() {
    return readSignedExpGolombCodedInt();
  }

  public boolean canReadExpGolomb() {
    return canReadExpGolombCodedNum();
  }

  public boolean canRead(int numBits) {
    return hasBitsLeft(numBits);
  }

  public void validate() {
    assertValidOffset();
  }
}
