/*
 * Returns the string at index from packed tables, XORing each char with a five-byte repeating key
 * and with a value from PageIndexLoader.lookup. When PageIndexLoader.missing() is true, it returns
 * a placeholder made of the class name and the index instead.
 */
package unnamed;

public final class StringDecoder12 {

    private static final char[] ENCODED_CHARS = {};
    private static final int[] OFFSETS = { 0, 2, 9, 21, 30 };
    private static final int[] LENGTHS = {};
    private static final byte[] KEY = {};

    public static String decodeString(int index) {
        if (PageIndexLoader.missing()) {
            return "StringDecoder12_" + index;
        }
        int offset = OFFSETS[index];
        int length = LENGTHS[index];
        char[] chars = new char[length];

        for (int i = 0; i < length; ++i) {
            chars[i] = (char)(ENCODED_CHARS[offset + i] ^ KEY[i % 5] & 255 ^ PageIndexLoader.lookup(i % 5 + 96));
        }

        return new String(chars);
    }
}
