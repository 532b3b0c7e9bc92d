/*
 * Decodes the string at an index by XOR-ing each stored char with a key byte built from
 * PageIndexLoader.lookup and a KEY entry, cycling every four chars.
 */
package unnamed;

public final class StringCipherTable {

    private static final char[] CHARS = {};
    private static final int[] OFFSETS = { 0, 3, 14,  43, 48};
    private static final int[] LENGTHS = {};
    private static final byte[] KEY = {};
    private static final int KEY_OFFSET = 67;

    public static String decode(int idx) {
        // When PageIndexLoader reports missing, the class name and index are returned instead; for
        // example, idx 2 gives StringCipherTable_2.
        if (PageIndexLoader.missing()) {
            return "StringCipherTable_" + idx;
        }
        // OFFSETS gives where the string starts in CHARS, and LENGTHS gives how many chars to
        // read.
        int offset = OFFSETS[idx];
        int length = LENGTHS[idx];

        char[] buf = new char[length];

        for (int i = 0; i < length; i++) {
            char encoded = CHARS[offset + i];
            int keyByte = PageIndexLoader.lookup(KEY_OFFSET + i % 4) ^ (KEY[i % 4] & 0xFF);
            buf[i] = (char) (encoded ^ keyByte);
        }

        return new String(buf);
    }
}
