/*
 * Returns the string at an index from a packed char table. offsets gives each entry's start and
 * lengths its size. Each char is XORed with a key byte, cycling every five positions, combined
 * with a PageIndexLoader value. When PageIndexLoader reports missing, a placeholder name ending in
 * the index is returned instead.
 */
package unnamed;

public final class StringDecoder15 {
    private static final char[] encoded = {};
    private static final int[] offsets = {
            0,
            15,
            22,
            28,
            49,
    };
    private static final int[] lengths = {};
    private static final byte[] key = {};

    public static String decodeString(int index) {
        if (PageIndexLoader.missing()) {
            return "StringDecoder15_" + index;
        }
        int start = offsets[index];
        int len = lengths[index];
        char[] result = new char[len];
        for (int i = 0; i < len; i++) {
            char enc = encoded[start + i];
            int ki = i % 5;
            // XOR with a rotating key byte combined with a derived mask
            result[i] = (char) (enc ^ (key[ki] & 0xFF ^ PageIndexLoader.lookup(45 + ki)));
        }
        return new String(result);
    }
}
