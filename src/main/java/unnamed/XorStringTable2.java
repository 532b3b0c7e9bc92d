/*
 * Turns an index into a string. It slices CHARS at that index's offset and length, and XORs each
 * character with a key byte that cycles over five positions and with a value from
 * PageIndexLoader.lookup.
 */
package unnamed;

public final class XorStringTable2 {
    private static final char[] CHARS = {};
    private static final int[] OFFSETS = {0, 4, 10, 28, 35};
    private static final int[] LENGTHS = {};
    private static final byte[] KEY = {};

    public static String decode(int idx) {
        // When the loader reports it is missing, a readable placeholder naming the table and index
        // is returned, and no tables are read.
        if (PageIndexLoader.missing()) {
            return "XorStringTable2_" + idx;
        }
        int off = OFFSETS[idx];
        int len = LENGTHS[idx];
        char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            // Both the key byte and the lookup index repeat every five characters, starting again
            // at 0 for each string.
            char c = CHARS[off + i];
            // XOR with the repeating key byte and a mask derived from the key position
            out[i] = (char) (c ^ (KEY[i % 5] & 0xFF) ^ PageIndexLoader.lookup(i % 5 + 133));
        }
        return new String(out);
    }
}
