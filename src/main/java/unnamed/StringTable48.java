/*
 * Returns a string by index, rebuilding it from packed character data, or a placeholder name when
 * the lookup source is reported missing.
 */
package unnamed;

public final class StringTable48 {
    private static final char[] CHARS = {};
    private static final int[] OFFSETS = {0, 21, 108, 117, 131};
    private static final int[] LENGTHS = {};
    private static final byte[] KEY = {};

    // Rebuilds the string stored at the given index by XOR-ing its characters with a rotating key.
    public static String decode(int id) {
        if (PageIndexLoader.missing()) {
            // With PageIndexLoader reporting missing, the result is the class name plus the id,
            // for example StringTable48_3.
            return "StringTable48_" + id;
        }
        int offset = OFFSETS[id];
        int size = LENGTHS[id];
        char[] decoded = new char[size];
        for (int index = 0; index < size; index++) {
            char encodedChar = CHARS[offset + index];
            byte[] key = KEY;
            // The key repeats every five characters, and each key byte is also mixed with the
            // lookup value at 250 plus its position.
            int keyIndex = index % 5;
            decoded[index] = (char) (encodedChar ^ ((key[keyIndex] & 0xFF) ^ PageIndexLoader.lookup(keyIndex + 250)));
        }
        return new String(decoded);
    }
}
