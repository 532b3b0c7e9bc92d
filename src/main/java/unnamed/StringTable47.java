package unnamed;

public final class StringTable47 {

    private static final char[] CHARS = {};

    private static final int[] OFFSETS = {
            0, 5, 20, 23, 36,
    };

    private static final int[] LENGTHS = {};

    private static final byte[] KEY_BYTES = {};

    /**
     * Returns the string at the given index.
     * @param index the index of the string to retrieve
     * @return the decrypted string
     */
    public static String getString(int index) {
        if (PageIndexLoader.missing()) {
            return "StringTable47_" + index;
        }
        int offset = OFFSETS[index];
        int length = LENGTHS[index];
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            char encrypted = CHARS[offset + i];
            byte keyByte = KEY_BYTES[i % 4];
            result[i] = (char) (encrypted ^ ((keyByte & 0xFF) ^ PageIndexLoader.lookup(183 + (i % 4))));
        }
        return new String(result);
    }
}
