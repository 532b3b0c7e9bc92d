/*
 * Rebuilds the string at an index from a slice of a shared character table. Each character is
 * XORed with a four-byte repeating key mixed with PageIndexLoader lookups at positions 21 to 24.
 */
package unnamed;

public final class StringDecoderB3 {
    private static final char[] chars = {};
    private static final int[] offsets = {0, 16, 30, 33, 38};
    private static final int[] lengths = {};
    private static final byte[] key = {};

    public static String decryptString(int index) {
        if (PageIndexLoader.missing()) {
            // When PageIndexLoader reports missing data, index 2 gives the placeholder
            // StringDecoderB3_2.
            return "StringDecoderB3_" + index;
        }
        int start = offsets[index];
        int length = lengths[index];
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            out[i] = (char) (chars[i + start] ^ (key[i % 4] & 0xff ^ PageIndexLoader.lookup((i % 4) + 21)));
        }
        return new String(out);
    }
}
