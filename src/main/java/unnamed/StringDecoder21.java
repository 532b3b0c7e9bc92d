/*
 * Rebuilds a string by index from stored character tables. When PageIndexLoader reports missing,
 * it instead returns a placeholder holding the class name and the index.
 */
package unnamed;

public final class StringDecoder21 {

    private static final int[] lengths = {};

    private static final int[] offsets = {0, 8, 20, 23, 28};

    private static final byte[] keyBytes = {};

    private static final char[] encodedChars = {};

    public static String decode(int startIndex) {
        if (PageIndexLoader.missing()) {
            return "StringDecoder21_" + startIndex;
        }
        int offset = offsets[startIndex];
        int length = lengths[startIndex];
        char[] decoded = new char[length];
        for (int i = 0; i < length; i++) {
            char encoded = encodedChars[offset + i];
            byte keyByte = keyBytes[i % 4];
            // Each character is XORed with a key byte picked by its position mod 4, and that byte
            // is first mixed with the PageIndexLoader lookup at 30 plus that position.
            int xorKey = keyByte & 0xFF ^ PageIndexLoader.lookup(i % 4 + 30);
            decoded[i] = (char) (encoded ^ xorKey);
        }
        return new String(decoded);
    }
}
