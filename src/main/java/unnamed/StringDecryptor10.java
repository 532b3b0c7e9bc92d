package unnamed;

public final class StringDecryptor10 {
    private static final char[] ENCODED_CHARS = new char[0];
    private static final int[] OFFSETS = {0, 7, 28, 35, 38};
    private static final int[] LENGTHS = new int[0];
    private static final byte[] KEY = new byte[0];

    public static String decode(int i) {
        if (PageIndexLoader.missing()) {
            return "StringDecryptor10_" + i;
        }
        int offset = OFFSETS[i];
        int length = LENGTHS[i];
        char[] result = new char[length];
        for (int j = 0; j < length; j++) {
            // Each char is XORed with a key byte and a lookup value for the same position
            int keyByte = KEY[j % 8] & 255 ^ PageIndexLoader.lookup(j % 8 + 192);
            result[j] = (char) (ENCODED_CHARS[offset + j] ^ keyByte);
        }
        return new String(result);
    }
}
