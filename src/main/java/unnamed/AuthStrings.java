/*
 * Rebuilds strings from packed character tables: an entry's slice is found by offsets and lengths,
 * and each character is XORed with a key byte mixed with a PageIndexLoader value.
 */
package unnamed;

public final class AuthStrings {
    private static final byte[] key = {};
    private static final int[] lengths = {};
    private static final char[] chars = {};
    private static final int[] offsets = {0, 7, 10, 14, 25};

    public static String get(int index) {
        // When PageIndexLoader reports missing, a placeholder naming the index is returned and no
        // tables are read.
        if (PageIndexLoader.missing()) {
            return "AuthStrings_" + index;
        }
        int offset = offsets[index];
        int length = lengths[index];
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            char ch = chars[offset + i];
            int kb = key[i % 8];
            // Key positions repeat every 8 characters, so character 8 reuses key byte 0 and lookup
            // slot 89.
            int pk = PageIndexLoader.lookup(89 + (i % 8)) ^ (kb & 0xFF);
            result[i] = (char) (ch ^ pk);
        }
        return new String(result);
    }
}
