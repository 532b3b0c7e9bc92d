/*
 * Returns the string stored at an index, or a class-name-plus-index placeholder when
 * PageIndexLoader.missing() is true; otherwise char i is read at offsets[index] + i and XORed with
 * keys[i % 5] and PageIndexLoader.lookup(33 + i % 5), so i = 7 uses keys[2] and lookup(35).
 */
package unnamed;

public final class ResourceStringTable {
    private static final char[] chars = new char[0];
    private static final int[] offsets = {0, 12, 23, 37, 44};
    private static final int[] lengths = new int[0];
    private static final byte[] keys = new byte[0];

    public static String decode(int index) {
        if (PageIndexLoader.missing()) {
            return "ResourceStringTable_" + index;
        }
        int start = offsets[index];
        int length = lengths[index];
        char[] cArr = new char[length];
        for (int i = 0; i < length; i++) {
            char c = chars[start + i];
            int keyIndex = i % 5;
            cArr[i] = (char) (PageIndexLoader.lookup(33 + keyIndex) ^ (c ^ (keys[keyIndex] & 255)));
        }
        return new String(cArr);
    }
}
