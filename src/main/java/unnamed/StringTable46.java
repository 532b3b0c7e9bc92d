/*
 * Returns strings by index. Each character is rebuilt from CHARS, starting at that index's offset,
 * by XOR with a key byte that cycles every five characters and a value from PageIndexLoader.
 */
package unnamed;

public final class StringTable46 {
    private static final char[] CHARS = {};
    private static final int[] OFFSETS = {0,8,19,36,54};
    private static final int[] LENGTHS = {};
    private static final byte[] KEYS = {};

    public static String decode(int idx) {
        if (PageIndexLoader.missing()) {
            // When PageIndexLoader reports missing, a placeholder is returned instead; for
            // example, index 3 gives "StringTable46_3".
            return "StringTable46_" + idx;
        }
        int offset = OFFSETS[idx];
        int len = LENGTHS[idx];
        char[] result = new char[len];
        for (int i = 0; i < len; i++) {
            // Character 7 uses key 2 and lookup(185).
            int keyIdx = i % 5;
            result[i] = (char) (CHARS[offset + i] ^ (KEYS[keyIdx] & 0xFF) ^ PageIndexLoader.lookup(183 + keyIdx));
        }
        return new String(result);
    }
}
