package unnamed;

public final class EncodedStringTable {

    //region Lookup tables
    // XOR ciphertext for all encoded string entries
    private static final char[] cipherChars = {};

    // Start offset of each entry in the cipher array
    private static final int[] offsets = { 0, 0x0e, 0x20, 0x30, 0x36 };

    // Length of each decoded string
    private static final int[] lengths = {};

    // Key bytes used for the XOR decryption (cycles with mod 7)
    private static final byte[] keyBytes = {};
    //endregion

    //region Public API
    /**
     * Decode the encoded string at the given index.
     */
    public static String decode(int index) {
        if (PageIndexLoader.missing()) {
            return "EncodedStringTable_" + index;
        }
        int start = offsets[index];
        int len = lengths[index];

        char[] result = new char[len];
        for (int i = 0; i < len; i++) {
            char cipherChar = cipherChars[start + i];
            // XOR the cipher char with the key-derived value
            int keyByte = (keyBytes[i % 7] & 0xFF) ^ PageIndexLoader.lookup(207 + (i % 7));
            result[i] = (char) (cipherChar ^ keyByte);
        }
        return new String(result);
    }
    //endregion
}
