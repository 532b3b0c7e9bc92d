/*
 * Returns an indexed string. It gives "StringTableA_" plus the index when PageIndexLoader reports
 * missing. Otherwise it rebuilds each character by XOR with a four-byte repeating key and a
 * PageIndexLoader.lookup value.
 */
package unnamed;

public final class StringTableA {
    private static final char[] charData = {};
    private static final int[] offsets = {0, 36, 43, 50, 59};
    private static final int[] lengths = {};
    private static final byte[] xorKey = {};

    public static String decodeString(int idx) {
        if (PageIndexLoader.missing()) {
            return "StringTableA_" + idx;
        }
        int off = offsets[idx];
        int len = lengths[idx];
        char[] r = new char[len];
        for (int i = 0; i < len; i++) {
            r[i] = (char) (charData[off + i] ^ (xorKey[i % 4] & 0xFF) ^ PageIndexLoader.lookup(227 + i % 4));
        }
        return new String(r);
    }
}
