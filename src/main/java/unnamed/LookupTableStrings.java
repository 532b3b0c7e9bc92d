/*
 * Rebuilds a string for a code from packed tables: offsets[code] and lengths[code] select a slice
 * of chars. Each char is XORed with keys[pos % 5] and with PageIndexLoader.lookup(pos % 5 + 28).
 * When PageIndexLoader reports missing, the class name followed by the code is returned instead.
 */
package unnamed;

public final class LookupTableStrings {
    private static final char[] chars = {};
    private static final int[] offsets = {0, 18, 35, 46, 49};
    private static final int[] lengths = {};
    private static final byte[] keys = {};

    public static String lookup(int code) {
        if (PageIndexLoader.missing()) {
            return "LookupTableStrings_" + code;
        }
        int index = offsets[code];
        int len = lengths[code];
        char[] chars = new char[len];
        int pos = 0;
        while (pos < len) {
            char c = LookupTableStrings.chars[pos + index];
            byte[] keyBytes = keys;
            byte temp = (byte) (pos % 5);
            int mod = temp;
            int mask = PageIndexLoader.lookup(temp + 28);
            byte keyByte = keyBytes[mod];
            chars[pos] = (char) (c ^ ((keyByte & 255) ^ mask));
            pos++;
        }
        return new String(chars);
    }
}
