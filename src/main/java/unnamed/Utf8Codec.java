/*
 * Encodes Java strings to UTF-8 and measures their encoded size, throwing
 * UnpairedSurrogateException for a surrogate with no partner. encodedLength gives the byte count a
 * buffer needs, and encodeUtf8 writes into a slice of an array and returns the end position.
 * decodeCodePoint packs the bytes of a sequence cut short at a limit into one int. The static pool
 * flag picks unsafe or safe processing from ProtobufUnsafeUtil's two switches.
 */
package unnamed;

public final class Utf8Codec {

    // The unsafe processor runs where both kinds of raw access work; elsewhere the safe one.
    public static final boolean pool;

    static {
        pool = ProtobufUnsafeUtil.enabled && ProtobufUnsafeUtil.supported;
    }

    /**
     * index points one past the lead byte, and the 0, 1 or 2 bytes up to limit are XOR-packed,
     * lowest byte first. A lead above 0xF4 (signed -12) or a follower above 0xBF (signed -65)
     * yields -1.
     */
    public static int decodeCodePoint(int index, byte[] bytes, int limit) {
        byte first = bytes[index - 1];
        int remaining = limit - index;
        if (remaining == 0) {
            return first <= -12 ? first : -1;
        }
        if (remaining == 1) {
            byte second = bytes[index];
            return (first <= -12 && second <= -65) ? (second << 8) ^ first : -1;
        }
        if (remaining == 2) {
            byte second = bytes[index];
            byte third = bytes[index + 1];
            return (first <= -12 && second <= -65 && third <= -65) ? (third << 16) ^ ((second << 8) ^ first) : -1;
        }
        Diagnostics.reportUnreachable();
        return 0;
    }

    public static int encodeUtf8(String in, byte[] out, int offset, int length) {
        int position = offset;
        int index = 0;
        int utf16Length = in.length();
        int sliceEnd = position + length;
        // Fast path: copies leading ASCII chars one byte each until a char at or above 0x80 or the
        // slice end; an all-ASCII "abc" at offset 5 returns 8.
        while (index < utf16Length) {
            int j = index + position;
            if (j >= sliceEnd) {
                break;
            }
            char c = in.charAt(index);
            if (c >= 0x80) {
                break;
            }
            out[j] = (byte) c;
            index++;
        }
        if (index == utf16Length) {
            return position + utf16Length;
        }
        position += index;
        while (index < utf16Length) {
            char ch = in.charAt(index);
            if (ch < 0x80 && position < sliceEnd) {
                out[position++] = (byte) ch;
            } else if (ch < 0x800 && position <= sliceEnd - 2) {
                out[position++] = (byte) ((ch >>> 6) | 960);
                out[position++] = (byte) ((ch & '?') | 128);
            } else {
                // Reached for surrogates or when fewer than three bytes remain; a valid pair with
                // four bytes of room becomes one four-byte sequence and consumes both chars.
                if ((ch >= 0xD800 && ch <= 0xDFFF) || position > sliceEnd - 3) {
                    if (position <= sliceEnd - 4) {
                        int low = index + 1;
                        if (low != in.length()) {
                            char lowChar = in.charAt(low);
                            if (Character.isSurrogatePair(ch, lowChar)) {
                                int codepoint = Character.toCodePoint(ch, lowChar);
                                out[position++] = (byte) ((codepoint >>> 18) | 240);
                                out[position++] = (byte) (((codepoint >>> 12) & 63) | 128);
                                out[position++] = (byte) (((codepoint >>> 6) & 63) | 128);
                                out[position++] = (byte) ((codepoint & 63) | 128);
                                index = low + 1;
                                continue;
                            }
                            index = low;
                        }
                        throw new UnpairedSurrogateException(--index, utf16Length);
                    }
                    if (!(ch < 0xD800 || ch > 0xDFFF)) {
                        int nextIndex = index + 1;
                        if (nextIndex == in.length() || !Character.isSurrogatePair(ch, in.charAt(nextIndex))) {
                            throw new UnpairedSurrogateException(index, utf16Length);
                        }
                    }
                    throw new ArrayIndexOutOfBoundsException(new StringBuilder(37).append("Failed writing ").append(ch).append(" at index ").append(position).toString());
                }
                // Three bytes for the rest of the BMP; 480 acts as 0xE0 once cast to byte.
                out[position++] = (byte) ((ch >>> 12) | 480);
                out[position++] = (byte) (((ch >>> 6) & 63) | 128);
                out[position++] = (byte) ((ch & '?') | 128);
            }
            index++;
        }
        return position;
    }

    public static int encodedLength(String str) {
        int length = str.length();
        int extraLength = 0;
        int index = 0;
        while (index < length && str.charAt(index) < 128) {
            index++;
        }
        int utf8Length = length;
        while (index < length) {
            char c = str.charAt(index);
            if (c < 2048) {
                // (127 - c) >>> 31 is 1 for c above 127 and 0 otherwise, adding the second byte of
                // a two-byte char to the base of one per char.
                utf8Length += (127 - c) >>> 31;
                index++;
            } else {
                // Counts the extra bytes of the remaining characters, validating surrogate pairs.
                int totalLength = str.length();
                while (index < totalLength) {
                    char charAt = str.charAt(index);
                    if (charAt < 2048) {
                        extraLength += (127 - charAt) >>> 31;
                    } else {
                        // Chars from 2048 up add two; a surrogate pair adds two once while both
                        // its chars already count one, so a supplementary character totals four
                        // bytes.
                        extraLength += 2;
                        if (charAt >= 0xD800 && charAt <= 0xDFFF) {
                            if (Character.codePointAt(str, index) < 65536) {
                                throw new UnpairedSurrogateException(index, totalLength);
                            }
                            index++;
                        }
                    }
                    index++;
                }
                utf8Length += extraLength;
                break;
            }
        }
        // A total below the char count means the int wrapped, so the message adds 2^32 back to
        // show the true size.
        if (utf8Length >= length) {
            return utf8Length;
        }
        throw new IllegalArgumentException(new StringBuilder(54).append("UTF-8 length does not fit in int: ").append(((long) utf8Length) + 4294967296L).toString());
    }
}
