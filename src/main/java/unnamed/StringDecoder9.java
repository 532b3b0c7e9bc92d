/*
 * Returns the string stored at an index, or a placeholder naming the index when PageIndexLoader
 * reports missing data.
 */
package unnamed;

public final class StringDecoder9 {
    private static final char[] chars = {};
    private static final int[] offsets = {0, 12, 29, 36, 47};
    private static final int[] lengths = {};
    private static final byte[] keys = {};

    public static String decode(int stringIdx) {
        if (PageIndexLoader.missing()) {
            return "StringDecoder9_" + stringIdx;
        }
        int start = offsets[stringIdx];
        int len = StringDecoder9.lengths[stringIdx];
        char[] result = new char[len];
        for (int i = 0; i < len; ++i) {
            char ch = chars[start + i];
            byte[] keys = StringDecoder9.keys;
            int keyIndex = i % 5;
            // Each character is XORed with a key byte chosen by position modulo 5, combined with a
            // PageIndexLoader value for that same position.
            result[i] = (char) (ch ^ (keys[keyIndex] & 0xFF ^ PageIndexLoader.lookup(keyIndex + 189)));
        }
        return new String(result);
    }
}
