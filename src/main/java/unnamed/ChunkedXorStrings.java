/*
 * Turns an index into a string. When PageIndexLoader.missing() is true it returns the class name
 * plus the index; otherwise it XORs a slice of chars.
 */
package unnamed;

public final class ChunkedXorStrings {
    private static final char[] chars = {};
    private static final int[] offsets = {0,7,14,23,30};
    private static final int[] lengths = {};
    private static final byte[] key = {};
    public static String decodeString(int i) {
        if (PageIndexLoader.missing()) {
            return "ChunkedXorStrings_" + i;
        }
        int offset = offsets[i];
        int len = lengths[i];
        char[] result = new char[len];
        for (int j = 0; j < len; j++) {
            // Key and lookup positions repeat every 6 chars; for example, j=7 uses key[1] and
            // lookup(76).
            result[j] = (char) (chars[offset + j] ^ (key[j % 6] & 0xff ^ PageIndexLoader.lookup(j % 6 + 70)));
        }
        return new String(result);
    }
}
