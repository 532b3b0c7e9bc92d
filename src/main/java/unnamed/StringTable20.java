/*
 * Returns strings from a packed character table by index, or a placeholder name when
 * PageIndexLoader reports itself missing.
 */
package unnamed;

public final class StringTable20 {

    private static final char[] chars = {};
    private static final int[] offsets = new int[]{0, 11, 16, 22, 26};
    private static final int[] lengths = {};
    private static final byte[] key = {};

    // Decodes one entry of the packed string table.
    public static String getString(int index) {
        if (PageIndexLoader.missing()) {
            // Example: index 3 yields "StringTable20_3".
            return "StringTable20_" + index;
        }
        int offset = offsets[index];
        int length = lengths[index];
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            // offsets and lengths pick the slice for the index; each character is XORed with the
            // key byte for position i mod 8, combined with a PageIndexLoader.lookup value for that
            // same position.
            result[i] = (char) (chars[offset + i] ^ (key[i % 8] & 0xFF ^ PageIndexLoader.lookup(i % 8 + 43)));
        }
        return new String(result);
    }
}
