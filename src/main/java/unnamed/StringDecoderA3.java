/*
 * Rebuilds the string at an index from a slice of a shared character table. Each character is
 * XORed with a six-byte repeating key mixed with PageIndexLoader lookups at positions 42 to 47.
 */
package unnamed;

public final class StringDecoderA3 {
    private static final char[] chars = {};
    private static final int[] offsets = {0, 6, 39, 54, 66};
    private static final int[] lengths = {};
    private static final byte[] key = {};

    public static String decryptString(int index) {
        if (PageIndexLoader.missing()) {
            // When PageIndexLoader reports missing data, index 3 gives the placeholder
            // StringDecoderA3_3.
            return "StringDecoderA3_" + index;
        }
        int start = offsets[index];
        int length = lengths[index];
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            out[i] = (char) (chars[i + start] ^ (key[i % 6] & 0xff ^ PageIndexLoader.lookup((i % 6) + 42)));
        }
        return new String(out);
    }
}
