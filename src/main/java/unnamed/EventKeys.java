/*
 * Rebuilds a string by index from packed char data, or returns "EventKeys_" plus the index when
 * PageIndexLoader.missing() reports true.
 */
package unnamed;

public final class EventKeys {

    private static final char[] encodedChars = {};
    private static final int[] charOffsets = {0, 4, 19, 28, 36};
    private static final int[] charLengths = {};
    private static final byte[] xorKeys = {};

    public static String decode(int i) {
        if (PageIndexLoader.missing()) {
            return "EventKeys_" + i;
        }
        int offset = charOffsets[i];
        int length = charLengths[i];
        char[] chars = new char[length];
        for (int j = 0; j < length; j++) {
            char encodedChar = encodedChars[offset + j];
            // Key bytes repeat every 7 chars, and each is mixed with a table value at
            // keyIndex+254; for example, char 9 uses key 2 and lookup 256.
            int keyIndex = j % 7;
            byte xorKey = xorKeys[keyIndex];
            // Символ + значения из KeyTable
            chars[j] = (char) (encodedChar ^ ((xorKey & 0xFF) ^ PageIndexLoader.lookup(keyIndex + 254)));
        }
        return new String(chars);
    }
}
