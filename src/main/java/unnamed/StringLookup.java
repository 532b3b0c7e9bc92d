/*
 * Rebuilds a string by index from packed character data by XOR-ing each character with a
 * seven-byte repeating key mixed with values from PageIndexLoader.
 */
package unnamed;

public final class StringLookup {
    private static final char[] encodedChars = new char[]{};
    private static final int[] offsets = new int[]{0, 4, 7, 16, 23};
    private static final int[] lengths = new int[]{};
    private static final byte[] keys = new byte[]{};

    public static String getString(int i) {
        // When the loader reports missing data, a placeholder is returned instead, so index 3
        // yields StringLookup_3.
        if (PageIndexLoader.missing()) {
            return "StringLookup_" + i;
        }
        int start = offsets[i];
        int len = lengths[i];
        char[] out = new char[len];
        for (int j = 0; j < len; j++) {
            out[j] = (char) (encodedChars[start + j] ^ (keys[j % 7] & 0xFF ^ PageIndexLoader.lookup(j % 7 + 68)));
        }
        return new String(out);
    }
}
