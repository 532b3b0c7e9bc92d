/*
 * Rebuilds a string by index from masked character data. Each output character is the stored
 * character XORed with a five-byte repeating key, mixed with PageIndexLoader.lookup values at
 * positions 221 to 225. When PageIndexLoader reports missing, a placeholder of the class name plus
 * the index is returned instead.
 */
package unnamed;

public final class ResourceStringDecoder {
    private static final char[] chars = {};
    private static final int[] offsets = {0, 4, 7, 14, 22};
    private static final int[] lengths = {};
    private static final byte[] keys = {};

    public static String decode(int index) {
        if (PageIndexLoader.missing()) {
            return "ResourceStringDecoder_" + index;
        }
        int offset = offsets[index];
        int length = lengths[index];
        char[] output = new char[length];
        for (int i = 0; i < length; i++) {
            output[i] = (char)(chars[offset + i] ^ (keys[i % 5] & 0xFF ^ PageIndexLoader.lookup(i % 5 + 221)));
        }
        return new String(output);
    }
}
