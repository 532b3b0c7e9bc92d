/*
 * Rebuilds the string at index i from a shared character table: each character is XORed with a
 * PageIndexLoader.lookup value and a key byte, both cycling every seven positions.
 */
package unnamed;

public final class ConstantTable {
    private static final char[] CHARS = {};
    private static final int[] OFFSETS = {0, 7, 11, 24, 40};
    private static final int[] LENGTHS = {};
    private static final byte[] KEY_BYTES = {};

    public static String decodeString(int i) {
        // When PageIndexLoader reports missing, the tables are not read and a placeholder made of
        // the class name and index is returned instead.
        if (PageIndexLoader.missing()) {
            return "ConstantTable_" + i;
        }
        int offset = OFFSETS[i];
        int len = LENGTHS[i];
        char[] heap = new char[len];
        for (int j = 0; j < len; j++) {
            heap[j] = (char) (CHARS[offset + j] ^ (PageIndexLoader.lookup(255 + (j % 7)) ^ (KEY_BYTES[j % 7] & 255)));
        }
        return new String(heap);
    }
}
