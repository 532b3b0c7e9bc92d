/*
 * Turns a string id into text by slicing a char table at that id's offset and length and reversing
 * a per-char XOR.
 */
package unnamed;

public final class StringDecoder14 {
    private static final char[] encryptedChars = {
    };

    private static final int[] offsets = {0, 4, 14, 25, 39};

    private static final int[] lengths = {
    };

    private static final byte[] key = {
    };

    // Each char is XORed with a rotating key byte and a value from the lookup table.
    public static String decodeString(int stringId) {
        // In that case a placeholder made of the class name and the id is returned, for example
        // "StringDecoder14_3".
        if (PageIndexLoader.missing()) {
            return "StringDecoder14_" + stringId;
        }
        int offset = offsets[stringId];
        int length = lengths[stringId];
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            char c = encryptedChars[offset + i];
            // Key bytes cycle every 7 chars, and the lookup index is 58 plus the same position, so
            // char 9 uses key[2] and lookup(60).
            int keyIndex = i % 7;
            // Masking with 0xFF turns the signed byte into 0 to 255 before the XOR.
            int decryptionKey = key[keyIndex] & 0xFF;
            result[i] = (char) (c ^ decryptionKey ^ PageIndexLoader.lookup(58 + keyIndex));
        }
        return new String(result);
    }
}
