/*
 * str returns a placeholder "StringTable12_" plus the id when PageIndexLoader reports missing
 * data. Otherwise it rebuilds entry id by XORing its chars with a five-byte repeating key mixed
 * with PageIndexLoader lookups.
 */
package unnamed;

public final class StringTable12 {
    private static final char[] chars = {};
    private static final int[] offsets = {0, 8, 12, 19, 29};
    private static final int[] lengths = {};
    private static final byte[] key = {};

    // Decodes the entry at the given index of the table.
    public static String str(int id) {
        if (PageIndexLoader.missing()) {
            return "StringTable12_" + id;
        }
        int offset = offsets[id];
        int sa = lengths[id];
        char[] currentChars = new char[sa];
        for (int i = 0; i < sa; i++) {
            currentChars[i] = (char) (chars[offset + i] ^ (key[i % 5] & 255 ^ PageIndexLoader.lookup(i % 5 + 243)));
        }
        return new String(currentChars);
    }
}
