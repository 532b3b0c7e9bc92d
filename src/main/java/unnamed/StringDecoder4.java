/*
 * Decodes the string at an index by XORing a slice of encryptedChars, starting at offsets[index]
 * and lengths[index] long, with a seven-byte key mixed with PageIndexLoader lookups. When
 * PageIndexLoader reports missing data, it returns "StringDecoder4_" plus the index instead.
 */
package unnamed;

public final class StringDecoder4 {
    private static final char[] encryptedChars = {};
    private static final int[] offsets = {0, 9, 16, 28, 38};
    private static final int[] lengths = {};
    private static final byte[] keyBytes = {};

    public static String decode(int index) {
        if (PageIndexLoader.missing()) {
            return "StringDecoder4_" + index;
        }
        int start = offsets[index];
        int len = lengths[index];
        char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            char ch = encryptedChars[start + i];
            byte keyByte = keyBytes[i % 7];
            char shifted = (char) (PageIndexLoader.lookup(117 + (i % 7)) ^ (keyByte & 0xFF));
            out[i] = (char) (ch ^ shifted);
        }
        return new String(out);
    }
}
