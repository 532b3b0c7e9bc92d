/*
 * Rebuilds the string stored at an index by XORing its stored chars with a repeating 6-byte key
 * and with values from PageIndexLoader.lookup. When PageIndexLoader reports missing, a placeholder
 * naming the class and index is returned instead.
 */
package unnamed;

public final class StringDecoder62 {
    private static final char[] encodedChars = {};
    private static final int[] offsets = {0, 18, 23, 27, 32};
    private static final int[] lengths = {};
    private static final byte[] key = {};

    public static String decode(int index) {
        if (PageIndexLoader.missing()) {
            return "StringDecoder62_" + index;
        }
        char[] source = encodedChars;
        int offset = offsets[index];
        char[] result = new char[lengths[index]];
        for (int pos = 0; pos < result.length; pos++) {
            // Key and lookup both cycle with pos % 6, so lookup is read at 224 through 229.
            result[pos] = (char) (source[offset + pos] ^ ((key[pos % 6] & 255) ^ PageIndexLoader.lookup((pos % 6) + 224)));
        }
        return new String(result);
    }
}
