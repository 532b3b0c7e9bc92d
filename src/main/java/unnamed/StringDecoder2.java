/*
 * Returns the string stored at an index, or a placeholder built from the class name and the index
 * when PageIndexLoader reports missing.
 */
package unnamed;

public final class StringDecoder2 {
    // XOR-decodes the string at the given index of the packed tables.
    public static String decode(int j) {
        if (PageIndexLoader.missing()) {
            return "StringDecoder2_" + j;
        }
        int offset = offsets[j];
        int len = lengths[j];
        char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            char c = chars[offset + i];
            byte key = keys[i % 5];
            // The mask for position i repeats every 5 chars: key byte i % 5, read as unsigned,
            // XORed with lookup entry (i % 5) + 4.
            int mask = PageIndexLoader.lookup((i % 5) + 4) ^ (key & 0xFF);
            out[i] = (char) (c ^ mask);
        }
        return new String(out);
    }

    private static final char[] chars = "".toCharArray();
    private static final int[] offsets = {0, 3, 41, 129, 141};
    private static final int[] lengths = {};
    private static final byte[] keys = {};
}
