/*
 * Returns the string stored at an index, or the placeholder "TextTable_<index>" when
 * PageIndexLoader.missing() is true.
 */
package unnamed;

public final class TextTable {

    private static final char[] chars = {};
    private static final int[] offsets = {0, 5, 14, 26, 46};
    private static final int[] lengths = {};
    private static final byte[] key = {};

    public static String getString(int index) {
        if (PageIndexLoader.missing()) {
            return "TextTable_" + index;
        }
        int off = offsets[index];
        int len = lengths[index];
        char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            // Each char of the slice is XORed with a key byte, cycling every 5 positions from the
            // start of the slice, and with PageIndexLoader.lookup(26 to 30).
            out[i] = (char) (chars[i + off] ^ ((key[i % 5] & 0xFF) ^ PageIndexLoader.lookup((i % 5) + 26)));
        }
        return new String(out);
    }
}
