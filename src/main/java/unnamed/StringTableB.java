/*
 * Returns an indexed string. It gives "StringTableB_" plus the index when PageIndexLoader reports
 * missing. Otherwise it rebuilds each character by XOR with an eight-byte repeating key and a
 * PageIndexLoader.lookup value.
 */
package unnamed;

public final class StringTableB {
    private static final char[] charData = {};
    private static final int[] offsets = {0, 13, 22, 32, 114};
    private static final int[] lengths = {};
    private static final byte[] xorKey = {};

    public static String decodeString(int idx) {
        if (PageIndexLoader.missing()) {
            return "StringTableB_" + idx;
        }
        int off = offsets[idx];
        int len = lengths[idx];
        char[] r = new char[len];
        for (int i = 0; i < len; i++) {
            r[i] = (char) (charData[off + i] ^ (xorKey[i % 8] & 0xFF) ^ PageIndexLoader.lookup(119 + i % 8));
        }
        return new String(r);
    }
}
