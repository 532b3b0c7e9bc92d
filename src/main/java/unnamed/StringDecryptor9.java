/*
 * Rebuilds a string from a slice of encodedChars picked by index. If PageIndexLoader reports
 * missing data, it returns a placeholder naming the index instead.
 */
package unnamed;

public final class StringDecryptor9 {
    private static final char[] encodedChars = {};
    private static final int[] offsets = {0, 7, 11, 14, 26};
    private static final int[] lengths = {};
    private static final byte[] keyBytes = {};

    public static String decode(int index) {
        if (PageIndexLoader.missing()) {
            return "StringDecryptor9_" + index;
        }
        int start = offsets[index];
        int length = lengths[index];
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            char enc = encodedChars[start + i];
            byte[] keys = keyBytes;
            // Key bytes cycle every six characters, and each is mixed with PageIndexLoader.lookup
            // at 21 to 26. Character 8, for example, uses keyBytes[2] and lookup(23).
            int keyIdx = i % 6;
            int mask = (keys[keyIdx] & 0xFF) ^ PageIndexLoader.lookup(keyIdx + 21);
            out[i] = (char) (enc ^ mask);
        }
        return new String(out);
    }
}
