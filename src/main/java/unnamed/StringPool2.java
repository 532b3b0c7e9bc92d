/*
 * Rebuilds strings on demand by index. Each character is XORed with a key byte and a
 * PageIndexLoader value taken from 179 upward, both cycling with period 4, over the range that
 * OFFSETS and LENGTHS give. When PageIndexLoader reports missing, a placeholder with the index is
 * returned instead.
 */
package unnamed;

public final class StringPool2 {
    private static final char[] CHARS = {};
    private static final int[] OFFSETS = {0, 3, 19, 28, 36};
    private static final int[] LENGTHS = {};
    private static final byte[] KEY = {};

    public static String decode(int index) {
        if (PageIndexLoader.missing()) {
            return "StringPool2_" + index;
        }
        int offset = OFFSETS[index];
        int length = LENGTHS[index];
        char[] decoded = new char[length];
        for (int i = 0; i < length; i++) {
            char xor1 = (char) (CHARS[offset + i] ^ (PageIndexLoader.lookup((i % 4) + 179) ^ (KEY[i % 4] & 255)));
            decoded[i] = xor1;
        }
        return new String(decoded);
    }
}
