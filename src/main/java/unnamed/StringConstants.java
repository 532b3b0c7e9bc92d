/*
 * Returns the string at an index of a packed table, where offsets give each entry's start and
 * lengths its size. Each character is combined by XOR with a key byte chosen by position modulo 8
 * and with a value from PageIndexLoader.lookup. When PageIndexLoader.missing() is true, the result
 * is "StringConstants_" followed by the index.
 */
package unnamed;

public final class StringConstants {
    private static final char[] encodedChars = {};
    private static final int[] offsets = {0, 8, 18, 35, 47};
    private static final int[] lengths = {};
    private static final byte[] key = {};

    public static String decodeStringAt(int index) {
        if (PageIndexLoader.missing()) {
            return "StringConstants_" + index;
        }
        int offset = offsets[index];
        int length = StringConstants.lengths[index];
        char[] decoded = new char[length];
        for (int i = 0; i < length; i++) {
            char encodedChar = encodedChars[offset + i];
            // Key positions repeat every eight characters: character 9 uses key byte 1 and
            // lookup(217).
            int keyIndex = i % 8;
            decoded[i] = (char) (encodedChar ^ (key[keyIndex] & 0xff ^ PageIndexLoader.lookup(keyIndex + 216)));
        }
        return new String(decoded);
    }
}
