/*
 * Turns a table index into a string by reading that index's run of characters and XOR-ing each
 * with a repeating eight-entry key mixed with PageIndexLoader.lookup values. When
 * PageIndexLoader.missing() is true, it returns a label built from the index instead.
 */
package unnamed;

public final class StringTable37 {
    private static final char[] chars = {};

    private static final int[] offsets = {0, 11, 18, 28, 37};

    private static final int[] lengths = {};

    private static final byte[] keys = {};

    public static String decode(int tableIndex) {
        if (PageIndexLoader.missing()) {
            return "StringTable37_" + tableIndex;
        }
        int offset = offsets[tableIndex];
        int length = lengths[tableIndex];
        char[] result = new char[length];
        for (int index = 0; index < length; offset++, index++) {
            char current = chars[offset];
            // The key position cycles 0 to 7, so the ninth character reuses key entry 0 and
            // lookup(193).
            int keyIndex = index % 8;
            result[index] = (char) (current ^ (keys[keyIndex] & 0xFF ^ PageIndexLoader.lookup(keyIndex + 193)));
        }
        return new String(result);
    }
}
