/*
 * Rebuilds strings by index from packed tables. It reads lengths[idx] characters starting at
 * offsets[idx] and XORs each one with keys[i % 5] combined with PageIndexLoader.lookup((i % 5) +
 * 4).
 */
package unnamed;

public final class StringTable36 {
    private static final char[] chars = {};
    private static final int[] offsets = {0, 3, 9, 15, 30};
    private static final int[] lengths = {};
    private static final byte[] keys = {};

    public static String lookup(int idx) {
        // In this case the result is the text StringTable36_ followed by the index.
        if (PageIndexLoader.missing()) {
            return "StringTable36_" + idx;
        }
        int offset = offsets[idx];
        int length = lengths[idx];
        char[] buf = new char[length];
        for (int i = 0; i < length; i++) {
            char cipher = chars[offset + i];
            byte key = keys[i % 5];
            buf[i] = (char) (cipher ^ (key & 0xff ^ PageIndexLoader.lookup((i % 5) + 4)));
        }
        return new String(buf);
    }
}
