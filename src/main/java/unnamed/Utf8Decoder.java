/*
 * Decodes UTF-8 bytes at an absolute index and count in a ByteBuffer into a String, reading with
 * absolute gets that leave the buffer's position alone. It copies a leading ASCII run first, then
 * walks the rest by lead byte, handing multi-byte sequences to Utf8Writer and reporting truncated
 * ones as a parse error.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class Utf8Decoder {
    public static final String decodeUtf8(ByteBuffer byteBuffer, int i, int i2) throws InvalidProtocolBufferException {
        int iLimit = byteBuffer.limit();
        // OR-ing the values is negative if any one is, so this one test rejects a negative index,
        // a negative count, or a range past the limit; limit 10, index 4, count 8 gives 10-4-8 =
        // -2 and throws.
        if (((iLimit - i - i2) | (i | i2)) >= 0) {
            int i3 = i + i2;
            // One char per byte is enough, since no sequence yields more chars than it has bytes;
            // four-byte sequences give two.
            char[] cArr = new char[i2];
            int i4 = 0;
            while (i < i3) {
                byte b = byteBuffer.get(i);
                if (b < 0) {
                    break;
                }
                i++;
                cArr[i4] = (char) b;
                i4++;
            }
            while (i < i3) {
                int i5 = i + 1;
                byte b2 = byteBuffer.get(i);
                if (b2 >= 0) {
                    cArr[i4] = (char) b2;
                    i4++;
                    i = i5;
                    while (i < i3) {
                        byte b3 = byteBuffer.get(i);
                        if (b3 < 0) {
                            break;
                        }
                        i++;
                        cArr[i4] = (char) b3;
                        i4++;
                    }
                } else if (b2 < -32) {
                    if (i5 >= i3) {
                        Preconditions4.throwParseError("Protocol message had invalid UTF-8.");
                        return null;
                    }
                    int i6 = i4 + 1;
                    byte b4 = byteBuffer.get(i5);
                    i += 2;
                    Utf8Writer.putTwoByte(b2, b4, cArr, i4);
                    i4 = i6;
                } else if (b2 < -16) {
                    // Two bytes must follow the lead, so i5 has to be below i3 - 1.
                    if (i5 >= i3 - 1) {
                        Preconditions4.throwParseError("Protocol message had invalid UTF-8.");
                        return null;
                    }
                    int i7 = i4 + 1;
                    int i8 = i + 2;
                    byte b5 = byteBuffer.get(i5);
                    i += 3;
                    Utf8Writer.putThreeByte(b2, b5, byteBuffer.get(i8), cArr, i4);
                    i4 = i7;
                } else {
                    if (i5 >= i3 - 2) {
                        Preconditions4.throwParseError("Protocol message had invalid UTF-8.");
                        return null;
                    }
                    byte b6 = byteBuffer.get(i5);
                    int i9 = i + 3;
                    byte b7 = byteBuffer.get(i + 2);
                    i += 4;
                    Utf8Writer.putFourByte(b2, b6, b7, byteBuffer.get(i9), cArr, i4);
                    i4 += 2;
                }
            }
            return new String(cArr, 0, i4);
        }
        throw new ArrayIndexOutOfBoundsException(String.format("buffer limit=%d, index=%d, limit=%d", Integer.valueOf(byteBuffer.limit()), Integer.valueOf(i), Integer.valueOf(i2)));
    }
}
