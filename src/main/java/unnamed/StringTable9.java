/*
 * Rebuilds indexed strings from a packed char table. Entry index starts at offsets[index] and runs
 * for lengths[index] chars, and each char is XORed with a seven-byte key cycled by position and
 * mixed with PageIndexLoader values. When PageIndexLoader reports itself missing, a named
 * placeholder is returned instead.
 */
package unnamed;

public final class StringTable9 {
    private static final char[] encodedChars = {};
    private static final int[] offsets = {
            0, 8, 20, 27, 32
    };
    private static final int[] lengths = {};
    private static final byte[] xorKey = {};

    // Decodes the table entry at the given index.
    public static String decode(int index) {
        if (PageIndexLoader.missing()) {
            // For example, index 3 gives "StringTable9_3".
            return "StringTable9_" + index;
        }
        int offset = offsets[index];
        int length = lengths[index];
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            char encoded = encodedChars[offset + i];
            // The key repeats every seven chars: char 9 uses xorKey[2] together with lookup(58).
            int key = xorKey[i % 7] & 0xff;
            result[i] = (char) (encoded ^ (key ^ PageIndexLoader.lookup(56 + (i % 7))));
        }
        return new String(result);
    }
}
