/*
 * Builds a string from packed character data by index, and returns a placeholder name when the
 * lookup source is missing.
 */
package unnamed;

public final class PackedStringTable {
    private static final char[] chars = {};
    private static final int[] offsets = {0, 21, 31, 38, 42};
    private static final int[] lengths = {};
    private static final byte[] keys = {};

    // Decodes the packed string stored at the given index
    public static String decode(int i) {
        if (PageIndexLoader.missing()) {
            return "PackedStringTable_" + i;
        }
        // The slice for index i starts at offsets[i] and runs lengths[i] chars.
        char[] cArr = new char[lengths[i]];
        int i2 = offsets[i];
        int length = cArr.length;
        for (int i3 = 0; i3 < length; i3++) {
            // Each char is XORed with a key byte, taken in a cycle of four, and with a lookup
            // value at position i3 + 138.
            cArr[i3] = (char) (chars[i2 + i3] ^ ((char) ((keys[i3 % 4] & 255) ^ PageIndexLoader.lookup(i3 + 138))));
        }
        return new String(cArr);
    }
}
