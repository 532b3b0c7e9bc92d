/*
 * Builds the string at an index by XORing a slice of encodedChars, located by offsets and lengths,
 * with a six-entry cycling key formed from keyBytes and PageIndexLoader.lookup values.
 */
package unnamed;

public final class StringDecoder36 {
    private static final char[] encodedChars = {};
    private static final int[] offsets = { 0, 6, 18, 25, 32 };
    private static final int[] lengths = {};
    private static final byte[] keyBytes = {};

    public static String decodeString(final int index) {
        if (PageIndexLoader.missing()) {
            // When PageIndexLoader reports data missing, a placeholder is returned instead, e.g.
            // "StringDecoder36_3" for index 3.
            return "StringDecoder36_" + index;
        }
        final int offset = StringDecoder36.offsets[index];
        final int length = StringDecoder36.lengths[index];
        final char[] value = new char[length];
        for (int i = 0; i < length; ++i) {
            // Each character is XORed with a key byte and a derived key value, both cycling every 6 characters.
            final char c = (char)(StringDecoder36.encodedChars[offset + i] ^ ((StringDecoder36.keyBytes[i % 6] & 0xFF) ^ PageIndexLoader.lookup(48 + i % 6)));
            value[i] = c;
        }
        return new String(value);
    }
}
