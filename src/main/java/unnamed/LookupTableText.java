/*
 * Rebuilds a string for a code from packed tables: offsets[code] and lengths[code] select a slice
 * of chars. Each char is XORed with keys[pos % 6] and with PageIndexLoader.lookup(pos % 6 + 6).
 * When PageIndexLoader reports missing, the class name followed by the code is returned instead.
 */
package unnamed;

public final class LookupTableText {
    private static final char[] chars = {};
    private static final int[] offsets = {0, 4, 16, 24, 35};
    private static final int[] lengths = {};
    private static final byte[] keys = {};

    public static String lookup(int code) {
        if (PageIndexLoader.missing()) {
            return "LookupTableText_" + code;
        }
        int index = offsets[code];
        int len = lengths[code];
        char[] chars = new char[len];
        int pos = 0;
        while (pos < len) {
            char c = LookupTableText.chars[pos + index];
            byte[] keyBytes = keys;
            byte temp = (byte) (pos % 6);
            int mod = temp;
            int mask = PageIndexLoader.lookup(temp + 6);
            byte keyByte = keyBytes[mod];
            chars[pos] = (char) (c ^ ((keyByte & 255) ^ mask));
            pos++;
        }
        return new String(chars);
    }
}
