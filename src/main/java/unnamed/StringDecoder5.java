/*
 * Turns an index into a string rebuilt from packed char and key tables, or into a placeholder name
 * when PageIndexLoader reports missing.
 */
package unnamed;

public final class StringDecoder5 {
    private static final char[] encodedChars = {};
    private static final int[] offsets = {0, 7, 20, 35, 44};
    private static final int[] lengths = {};
    private static final byte[] xorKey = {};

    // Each char is XORed with a key byte and a PageIndexLoader mask, both repeating every 8 chars.
    public static String decode(int index) {
        if (PageIndexLoader.missing()) {
            return "StringDecoder5_" + index;
        }
        // offsets gives where the entry starts in encodedChars and lengths how many chars it has;
        // the index must fall within both tables.
        int start = offsets[index];
        int length = lengths[index];
        char[] chars = new char[length];
        for (int j = 0; j < length; j++) {
            char code = encodedChars[start + j];
            byte xorByte = xorKey[j % 8];
            int mask = PageIndexLoader.lookup(j % 8 + 199);
            int decrypted = code ^ ((xorByte & 255) ^ mask);
            chars[j] = (char) decrypted;
        }
        return new String(chars);
    }
}
