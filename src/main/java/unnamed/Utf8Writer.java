package unnamed;

/**
 * Puts the character that one multi-byte UTF-8 sequence encodes into a char array, as
 * Utf8Decoder.decodeUtf8 reads a message's string: the lead byte and its continuation bytes are
 * checked first, and a malformed, overlong or surrogate sequence fails the parse.
 */
public final class Utf8Writer {
    private static final String INVALID = "Protocol message had invalid UTF-8.";

    private Utf8Writer() {
    }

    /** True for a byte that is not a continuation byte (10xxxxxx). */
    private static boolean isNotContinuation(byte b) {
        return b > (byte) 0xBF;
    }

    private static int trailingValue(byte b) {
        return b & 0x3F;
    }

    /** Two bytes, 110xxxxx 10xxxxxx: one char. Lead bytes 0xC0 and 0xC1 would be overlong. */
    public static void putTwoByte(byte b1, byte b2, char[] out, int index) throws InvalidProtocolBufferException {
        if (b1 < (byte) 0xC2 || isNotContinuation(b2)) {
            Preconditions4.throwParseError(INVALID);
        }
        out[index] = (char) (((b1 & 0x1F) << 6) | trailingValue(b2));
    }

    /** Three bytes, 1110xxxx 10xxxxxx 10xxxxxx: one char, neither overlong nor a surrogate. */
    public static void putThreeByte(byte b1, byte b2, byte b3, char[] out, int index) throws InvalidProtocolBufferException {
        if (isNotContinuation(b2)
                || (b1 == (byte) 0xE0 && b2 < (byte) 0xA0)
                || (b1 == (byte) 0xED && b2 >= (byte) 0xA0)
                || isNotContinuation(b3)) {
            Preconditions4.throwParseError(INVALID);
        }
        out[index] = (char) (((b1 & 0x0F) << 12) | (trailingValue(b2) << 6) | trailingValue(b3));
    }

    /**
     * Four bytes, 11110xxx and three continuation bytes: a code point above U+FFFF, put as its
     * surrogate pair at index and index + 1.
     */
    public static void putFourByte(byte b1, byte b2, byte b3, byte b4, char[] out, int index) throws InvalidProtocolBufferException {
        if (isNotContinuation(b2)
                // The lead byte and the second byte together must give a code point from
                // U+10000 to U+10FFFF.
                || (((b1 << 28) + (b2 + 112)) >> 30) != 0
                || isNotContinuation(b3)
                || isNotContinuation(b4)) {
            Preconditions4.throwParseError(INVALID);
        }
        int codePoint = ((b1 & 0x07) << 18) | (trailingValue(b2) << 12) | (trailingValue(b3) << 6) | trailingValue(b4);
        out[index] = Character.highSurrogate(codePoint);
        out[index + 1] = Character.lowSurrogate(codePoint);
    }
}
