/*
 * Returns a string by table index. Each character from OFFSETS[i] onward is XORed with a key byte
 * combined with a PageIndexLoader lookup value.
 */
package unnamed;

public final class StringTable31 {
    private static final char[] ENCODED_CHARS = {};
    private static final int[] OFFSETS = {0, 9, 26, 38, 52};
    private static final int[] LENGTHS = {};
    private static final byte[] XOR_KEY = {};

    // Decodes the obfuscated string stored at the given index
    public static String decode(int i) {
        // When PageIndexLoader reports missing, a placeholder is returned instead; index 2 gives
        // "StringTable31_2".
        if (PageIndexLoader.missing()) {
            return "StringTable31_" + i;
        }
        int offset = OFFSETS[i];
        int length = LENGTHS[i];
        char[] chars = new char[length];
        for (int i5 = 0; i5 < length; i5++) {
            char c = ENCODED_CHARS[offset + i5];
            // The key position repeats every 8 characters, and the lookup index is that position
            // plus 2.
            int keyIndex = i5 % 8;
            chars[i5] = (char) (c ^ (XOR_KEY[keyIndex] & 0xff ^ PageIndexLoader.lookup(keyIndex + 2)));
        }
        return new String(chars);
    }
}
