/*
 * Returns a string from a packed character table by index: offsets and lengths locate its slice,
 * and each character is XORed with a byte from a repeating eight-byte key mixed with a
 * PageIndexLoader value. If PageIndexLoader reports missing, a placeholder is returned instead.
 */
package unnamed;

public final class XorStrings {
    private static final char[] encodedChars = {};

    // Offsets for each string
    private static final int[] offsets = {0, 12, 29, 33, 40};

    // Lengths for each string
    private static final int[] lengths = {};

    private static final byte[] key = {};

    public static String decode(int index) {
        if (PageIndexLoader.missing()) {
            // For index 2 this yields XorStrings_2.
            return "XorStrings_" + index;
        }
        int start = offsets[index];
        int len = lengths[index];
        char[] result = new char[len];

        for (int i = 0; i < len; i++) {
            char enc = encodedChars[start + i];
            // Character i uses key byte i % 8, so i = 9 reuses byte 1.
            byte k = key[i % 8];
            char dec = (char)(enc ^ (k & 0xFF ^ PageIndexLoader.lookup(0x67 + (i % 8))));
            result[i] = dec;
        }
        return new String(result);
    }
}
