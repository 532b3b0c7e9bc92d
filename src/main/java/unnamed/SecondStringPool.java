/*
 * Rebuilds strings on demand by index. Each character is XORed with a key byte and a
 * PageIndexLoader value, both cycling with period 6, starting at the position OFFSETS gives and
 * running for the count LENGTHS gives. When PageIndexLoader reports missing, a placeholder made of
 * the class name and the index is returned instead.
 */
package unnamed;

public final class SecondStringPool {
    private static final char[] CHARS = {};
    private static final int[] OFFSETS = {0, 28, 30, 48, 54};
    private static final int[] LENGTHS = {};
    private static final byte[] KEY = {};

    public static String decode(int index) {
        if (PageIndexLoader.missing()) {
            return "SecondStringPool_" + index;
        }
        int offset = OFFSETS[index];
        int length = LENGTHS[index];
        char[] decoded = new char[length];
        for (int i = 0; i < length; i++) {
            char xor1 = (char) (CHARS[offset + i] ^ (PageIndexLoader.lookup((i % 6) + 37) ^ (KEY[i % 6] & 255)));
            decoded[i] = xor1;
        }
        return new String(decoded);
    }
}
