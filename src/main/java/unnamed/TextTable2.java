/*
 * Turns a table index into a string by XOR-ing stored chars, or returns "TextTable2_" plus the
 * index when PageIndexLoader.missing() reports true.
 */
package unnamed;

public final class TextTable2 {
    private static final char[] chars = new char[]{};
    private static final int[] offsets = new int[]{0, 5, 13, 20, 33};
    private static final int[] lengths = new int[]{};
    private static final byte[] keyBytes = new byte[]{};

    // XORs each stored char with a 4-byte rotating key mixed with a lookup value
    public static String decode(int index) {
        if (PageIndexLoader.missing()) {
            return "TextTable2_" + index;
        }
        // offsets gives where entry index starts in chars and lengths how many chars it has.
        int offset = offsets[index];
        int length = lengths[index];
        char[] result = new char[length];

        for (int i = 0; i < length; i++) {
            result[i] = (char) (chars[offset + i] ^ ((keyBytes[i % 4] & 0xFF) ^ PageIndexLoader.lookup(76 + (i % 4))));
        }

        return new String(result);
    }
}
