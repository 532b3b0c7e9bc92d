/*
 * Rebuilds the string stored at an index by XORing its stored chars with a repeating 8-byte key
 * and with values from PageIndexLoader.lookup. When PageIndexLoader reports missing, a placeholder
 * naming the class and index is returned instead.
 */
package unnamed;

public final class StringDecoder82 {
    private static final char[] encodedChars = {};
    private static final int[] offsets = {0, 87, 88, 95, 102};
    private static final int[] lengths = {};
    private static final byte[] key = {};

    public static String decode(int index) {
        if (PageIndexLoader.missing()) {
            return "StringDecoder82_" + index;
        }
        char[] source = encodedChars;
        int offset = offsets[index];
        char[] result = new char[lengths[index]];
        for (int pos = 0; pos < result.length; pos++) {
            // Key and lookup both cycle with pos % 8, so lookup is read at 121 through 128.
            result[pos] = (char) (source[offset + pos] ^ ((key[pos % 8] & 255) ^ PageIndexLoader.lookup((pos % 8) + 121)));
        }
        return new String(result);
    }
}
