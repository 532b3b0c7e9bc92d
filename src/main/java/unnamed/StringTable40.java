/*
 * Decodes an indexed string by XOR-ing its stored characters with a repeating 8-byte key mixed
 * with values from PageIndexLoader.
 */
package unnamed;

public final class StringTable40 {
    private static final char[] chars = {};
    private static final int[] offsets = {0, 7, 10, 17, 24};
    private static final int[] lengths = {};
    private static final byte[] key = {};

    public static String decodeString(int stringIndex) {
        // When PageIndexLoader reports missing data, a placeholder of the class name plus the
        // index is returned instead.
        if (PageIndexLoader.missing()) {
            return "StringTable40_" + stringIndex;
        }
        // offsets and lengths are parallel arrays indexed by stringIndex; an index out of range
        // throws ArrayIndexOutOfBoundsException.
        int start = offsets[stringIndex];
        int length = lengths[stringIndex];
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            char encoded = chars[start + i];
            // Key position cycles every 8 characters, so characters 0 and 8 share a key byte. Each
            // key byte is masked to unsigned and XOR-ed with lookup(keyIndex + 108).
            int keyIndex = i % 8;
            result[i] = (char) (encoded ^ (key[keyIndex] & 0xff ^ PageIndexLoader.lookup(keyIndex + 108)));
        }
        return new String(result);
    }
}
