/*
 * Rebuilds strings from packed character data. For a given index, lengths[index] characters are
 * read starting at offsets[index]. Each is XORed with a key that cycles every four positions and
 * combines the keys bytes with values from PageIndexLoader.
 */
package unnamed;

public final class StringTable10 {
    private static final char[] chars = {};
    private static final int[] lengths = {};
    private static final int[] offsets = {0, 2, 5, 16, 27};

    private static final byte[] keys = {};

    public static String lookup(int index) {
        if (PageIndexLoader.missing()) {
            // When PageIndexLoader reports missing, a placeholder naming the index is returned and
            // no table is read.
            return "StringTable10_" + index;
        }
        int offset = offsets[index];
        int length = lengths[index];

        char[] bytes = new char[length];

        for (int i = 0; i < length; i++) {
            char b = chars[i + offset];
            char key = (char) (keys[i % 4] & 0xFF ^ PageIndexLoader.lookup(53 + (i % 4) ));
            char c = (char) (b ^ key);
            bytes[i] = c;
        }

        return new String(bytes);
    }
}
