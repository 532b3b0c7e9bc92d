/*
 * Rebuilds a stored string by index, or returns a placeholder made of the class name and the index
 * when PageIndexLoader.missing() reports true.
 */
package unnamed;

public final class StringDecoder13 {
    private static final char[] CHARS = {};
    private static final int[] OFFSETS = {
        0, 8, 15, 23, 25,
    };
    private static final int[] LENGTHS = {};
    private static final byte[] KEY = {};

    public static String decode(int index) {
        if (PageIndexLoader.missing()) {
            return "StringDecoder13_" + index;
        }
        int offset = OFFSETS[index];
        int length = LENGTHS[index];
        char[] tmp = new char[length];
        // Each stored character is XOR-ed with a key byte combined with a loaded value; both cycle
        // with a period of 4, using lookup slots 162 to 165.
        for (int i = 0; i < length; i++) {
            char y = CHARS[offset + i];
            int lr = PageIndexLoader.lookup(162 + i % 4);
            byte kb = KEY[i % 4];
            int k = lr ^ (kb & 0xFF);
            tmp[i] = (char) (y ^ k);
        }
        return new String(tmp);
    }
}
