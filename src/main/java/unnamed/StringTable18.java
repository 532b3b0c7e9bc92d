/*
 * Rebuilds strings from a character table, where each character is XORed with a repeating 8-byte
 * key and a value from PageIndexLoader.lookup. It falls back to a placeholder name when the loader
 * reports missing.
 */
package unnamed;

public final class StringTable18 {
    private static final char[] chars = {};
    private static final int[] offsets = {0, 7, 16, 34, 48};
    private static final int[] lengths = {};
    private static final byte[] key = {};

    public static String decodeString(int i) {
        if (PageIndexLoader.missing()) {
            // The placeholder keeps the table name and the requested index, for example
            // StringTable18_3.
            return "StringTable18_" + i;
        }
        int i2 = offsets[i];
        int i3 = lengths[i];
        byte[] bytes = key;
        char[] cArr = new char[i3];
        for (int i4 = 0; i4 < i3; i4++) {
            // The key position cycles every 8 characters, and the same position, offset by 120,
            // selects the lookup value.
            int i5 = i4 % 8;
            cArr[i4] = (char) ((bytes[i5] & 255) ^ (chars[i2 + i4] ^ PageIndexLoader.lookup(i5 + 120)));
        }
        return new String(cArr);
    }
}
