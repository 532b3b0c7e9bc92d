/*
 * Rebuilds strings from packed tables: an index gives an offset and a length into chars, and each
 * character is XORed with a key that repeats every five characters, mixed with
 * PageIndexLoader.lookup.
 */
package unnamed;

public final class ResourceStrings4 {
    private static final char[] chars = {};
    private static final int[] offsets = {0, 8, 17, 27, 43};
    private static final int[] lengths = {};
    private static final byte[] keys = {};

    // Decodes the string at the given index from the packed character table.
    public static String getString(int index) {
        if (PageIndexLoader.missing()) {
            // When PageIndexLoader reports missing, a placeholder naming the index is returned
            // instead.
            return "ResourceStrings4_" + index;
        }
        int offset = offsets[index];
        int length = lengths[index];
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            char c = chars[offset + i];
            byte key = keys[i % 5];
            // For example, character 7 uses keys[2] and lookup(41), since 7 % 5 is 2.
            int k = (PageIndexLoader.lookup((i % 5) + 39) ^ (key & 0xff));
            result[i] = (char) (c ^ k);
        }
        return new String(result);
    }
}
