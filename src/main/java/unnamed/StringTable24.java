/*
 * Rebuilds the string at index i from a shared character table, XORing each character with a
 * PageIndexLoader.lookup value and a key byte, both cycling every six positions.
 */
package unnamed;

public final class StringTable24 {
    private static final char[] CHARS = {};
    private static final int[] OFFSETS = {0, 5, 6, 21, 28};
    private static final int[] LENGTHS = {};
    private static final byte[] KEY_BYTES = {};

    public static String decodeString(int i) {
        // When PageIndexLoader reports missing, a placeholder made of the class name and index is
        // returned without reading the tables.
        if (PageIndexLoader.missing()) {
            return "StringTable24_" + i;
        }
        int offset = OFFSETS[i];
        int len = LENGTHS[i];
        char[] heap = new char[len];
        for (int j = 0; j < len; j++) {
            heap[j] = (char) (CHARS[offset + j] ^ (PageIndexLoader.lookup(60 + (j % 6)) ^ (KEY_BYTES[j % 6] & 255)));
        }
        return new String(heap);
    }
}
