/*
 * Turns a string id into text by slicing a char table at that id's offset and length and reversing
 * a per-char XOR.
 */
package unnamed;

public final class StringTableDecoder {
    private static final char[] encryptedChars = {
    };

    private static final int[] offsets = {0, 13, 29, 36, 162};

    private static final int[] lengths = {
    };

    private static final byte[] key = {
    };

    // Each char is XORed with a rotating key byte and a value from the lookup table.
    public static String decodeString(int stringId) {
        if (PageIndexLoader.missing()) {
            // In that case a placeholder made of the class name and the id is returned, for
            // example "StringTableDecoder_2".
            return "StringTableDecoder_" + stringId;
        }
        int offset = offsets[stringId];
        int length = lengths[stringId];
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            char c = encryptedChars[offset + i];
            // Key bytes cycle every 8 chars, and the lookup index is 38 plus the same position, so
            // char 10 uses key[2] and lookup(40).
            int keyIndex = i % 8;
            // Masking with 0xFF turns the signed byte into 0 to 255 before the XOR.
            int decryptionKey = key[keyIndex] & 0xFF;
            result[i] = (char) (c ^ decryptionKey ^ PageIndexLoader.lookup(38 + keyIndex));
        }
        return new String(result);
    }
}
