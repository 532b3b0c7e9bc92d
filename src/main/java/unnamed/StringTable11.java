/*
 * Returns the text for an index by XOR-ing its stored chars with a five-byte repeating key, each
 * byte combined with a value from `PageIndexLoader.lookup`. When PageIndexLoader reports missing,
 * a placeholder built from the class name and the index is returned instead.
 */
package unnamed;

public final class StringTable11 {
    private static final char[] chars = {};

    private static final int[] offsets = {0, 13, 19, 23, 44};
    private static final int[] lengths = {};

    private static final byte[] keys = {};

    public static String decode(int index) {
        if (PageIndexLoader.missing()) {
            return "StringTable11_" + index;
        }
        int offset = offsets[index];
        int length = lengths[index];
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            char encoded = chars[offset + i];
            int keyIndex = i % 5;
            out[i] = (char) (encoded ^ (keys[keyIndex] & 0xff ^ PageIndexLoader.lookup(keyIndex + 133)));
        }
        return new String(out);
    }
}
