/*
 * Decodes the string at an index by XOR-ing each stored char with a key byte from
 * PageIndexLoader.lookup combined with KEY, cycling every five chars.
 */
package unnamed;

public final class XorStringTable {

    private static final char[] CHARS = {};

    private static final int[] OFFSETS = { 0, 2, 14,  26, 37};
    private static final int[] LENGTHS = {};

    private static final byte[] KEY = {};

    public static String decode(int idx) {
        // When PageIndexLoader reports missing, this returns XorStringTable_ plus the index.
        if (PageIndexLoader.missing()) {
            return "XorStringTable_" + idx;
        }
        int offset = OFFSETS[idx];
        int length = LENGTHS[idx];

        char[] buf = new char[length];
        for (int i = 0; i < length; i++) {
            char encoded = CHARS[offset + i];
            // Position i % 5 selects both the lookup entry and the KEY byte; for example, i = 7
            // uses position 2.
            int keyByte = PageIndexLoader.lookup(180 + i % 5) ^ (KEY[i % 5] & 0xFF);
            buf[i] = (char) (encoded ^ keyByte);
        }

        return new String(buf);
    }
}
