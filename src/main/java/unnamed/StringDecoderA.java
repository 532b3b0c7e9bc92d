/*
 * Returns the string with the given index from packed character tables. When PageIndexLoader
 * reports missing, it returns a placeholder of the class name and index. Otherwise each character
 * is XORed with a 6-byte rotating key and a PageIndexLoader lookup value.
 */
package unnamed;

public final class StringDecoderA {
    private static final char[] encodedChars = {};
    /**
     * Where each string starts in encodedChars; string i runs for lengths[i] characters.
     */
    private static final int[] offsets = {0, 15, 20, 23, 30};
    private static final int[] lengths = {};
    private static final byte[] keyBytes = {};

    public static String decode(int index) {
        if (PageIndexLoader.missing()) {
            return "StringDecoderA_" + index;
        }
        int offset = offsets[index];
        int length = lengths[index];
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            char encoded = encodedChars[offset + i];
            byte key = keyBytes[i % 6];
            result[i] = (char) (encoded ^ (PageIndexLoader.lookup(i % 6 + 58) ^ (key & 0xFF)));
        }
        return new String(result);
    }
}
