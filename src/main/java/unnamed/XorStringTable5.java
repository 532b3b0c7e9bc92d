/*
 * Rebuilds a string from a shared char table by index. The index selects a start in offsets and a
 * count in lengths, and each char is XORed with a cycling byte from keys, taken as 0 to 255 and
 * combined with PageIndexLoader.lookup. When PageIndexLoader.missing() is true, a placeholder made
 * of the class name and the index is returned instead.
 */
package unnamed;

public final class XorStringTable5 {
    private static final char[] encodedChars = {};
    private static final int[] offsets = {0, 8, 12, 29, 34};
    private static final int[] lengths = {};
    private static final byte[] keys = {};

    public static String decode(int index) {
        if (PageIndexLoader.missing()) {
            return "XorStringTable5_" + index;
        }
        int offset = offsets[index];
        int length = lengths[index];
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            char c2 = encodedChars[offset + i];
            // The key cycles every five chars, so char 7 uses keys[2] and lookup(102).
            int k = i % 5;
            result[i] = (char) (c2 ^ (keys[k] & 255 ^ PageIndexLoader.lookup(k + 100)));
        }
        return new String(result);
    }
}
