package unnamed;

public final class ObfuscatedStrings {
    private static final char[] chars = {};
    private static final int[] offsets = {0, 10, 26, 66, 72};
    private static final int[] lengths = {};
    private static final byte[] key = {};

    public static String decode(int stringId) {
        int offset = offsets[stringId];
        int length = lengths[stringId];

        char[] result = new char[length];

        for (int i = 0; i < length; i++) {
            char encodedChar = chars[offset + i];

            int k = i % 8;
            // each char is XORed with a key byte and the matching lookup table value
            int b = key[k] & 0xFF ^ PageBufferExtractor.lookup(k + 38);
            char el = (char) (encodedChar ^ b);
            result[i] = el;
        }
        return new String(result);

    }
}
