/*
 * Looks up a string by index in static tables, or returns the class name plus the index when
 * PageIndexLoader reports missing.
 */
package unnamed;

public final class StringDecoder40 {
    private static final char[] chars = {};
    private static final int[] offsets = {0, 3, 10, 19, 31};
    private static final int[] lengths = {};
    private static final byte[] key = {};

    public static String decode(int index) {
        if (PageIndexLoader.missing()) {
            return "StringDecoder40_" + index;
        }
        int off = offsets[index];
        int len = lengths[index];
        char[] dst = new char[len];
        for (int i = 0; i < len; i++) {
            char enc = chars[off + i];
            int lcg = PageIndexLoader.lookup(49 + (i % 6));
            // Each char is XORed with key[i % 6] and with PageIndexLoader.lookup(49 + i % 6), so
            // both cycle every six characters.
            dst[i] = (char) (enc ^ (key[i % 6] & 0xff ^ lcg));
        }
        return new String(dst);
    }
}
