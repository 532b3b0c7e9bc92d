/*
 * Returns the string stored at an index, or a class-name-plus-index placeholder when
 * PageIndexLoader.missing() is true; otherwise char i is read at offsets[index] + i and XORed with
 * keys[i % 7] and PageIndexLoader.lookup(240 + i % 7), so i = 9 uses keys[2] and lookup(242).
 */
package unnamed;

public final class ResourceStrings3 {
    private static final char[] chars = new char[0];
    private static final int[] offsets = {0, 14, 35, 44, 56};
    private static final int[] lengths = new int[0];
    private static final byte[] keys = new byte[0];

    public static String decode(int index) {
        if (PageIndexLoader.missing()) {
            return "ResourceStrings3_" + index;
        }
        int start = offsets[index];
        int length = lengths[index];
        char[] cArr = new char[length];
        for (int i = 0; i < length; i++) {
            char c = chars[start + i];
            int keyIndex = i % 7;
            byte b = keys[keyIndex];
            cArr[i] = (char) (c ^ (PageIndexLoader.lookup(240 + keyIndex) ^ (b & 255)));
        }
        return new String(cArr);
    }
}
