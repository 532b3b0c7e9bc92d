/*
 * Rebuilds the string at index from the DATA_CHARS slice that starts at OFFSETS[index] and is
 * LENGTHS[index] long. Each char is XORed with a key byte that cycles every 7 chars and with a
 * PageIndexLoader lookup at the key position plus 8. When the loader is missing, it returns the
 * class name and index instead.
 */
package unnamed;

public final class StringDecoder29 {
    private static final byte[] KEY = {};

    private static final char[] DATA_CHARS = {};

    private static final int[] OFFSETS = {0, 11, 15, 23, 26};
    private static final int[] LENGTHS = {};

    public static String decodeString(int index) {
        if (PageIndexLoader.missing()) {
            return "StringDecoder29_" + index;
        }
        int offset = OFFSETS[index];
        int length = LENGTHS[index];
        char[] result = new char[length];

        for (int i = 0; i < length; i++) {
            int keyIndex = i % 7;
            int tableValue = PageIndexLoader.lookup(keyIndex + 8);
            // Example: char 9 of a string uses key byte 2 and lookup(10).
            result[i] = (char) (DATA_CHARS[offset + i] ^ ((KEY[keyIndex] & 0xFF) ^ tableValue));
        }

        return new String(result);
    }
}
