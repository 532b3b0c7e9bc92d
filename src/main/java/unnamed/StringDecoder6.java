/*
 * Returns the string at an index of packed character data. LENGTHS[index] characters are taken
 * from OFFSETS[index] on, and each is XORed with a key byte picked by position modulo six and a
 * value from PageIndexLoader.lookup. When PageIndexLoader.missing() holds, a name built from the
 * index is returned instead.
 */
package unnamed;

public final class StringDecoder6 {
    private static final char[] DATA = {};
    private static final int[] OFFSETS = {0, 4, 7, 14, 26};
    private static final int[] LENGTHS = {};
    private static final byte[] KEY = {};

    /** Decodes the string stored at the given index by XOR with a repeating six-byte key. */
    public static String decode(int index) {
        if (PageIndexLoader.missing()) {
            return "StringDecoder6_" + index;
        }
        int offset = OFFSETS[index];
        int length = LENGTHS[index];
        char[] result = new char[length];
        for (int idx = 0; idx < length; idx++) {
            char c = DATA[offset + idx];
            // For example, character 7 uses KEY[1] and lookup(32).
            int key = idx % 6;
            result[idx] = (char) (c ^ (KEY[key] & 0xff ^ PageIndexLoader.lookup(key + 31)));
        }
        return new String(result);
    }
}
