package unnamed;

public final class StringDecoderA2 {

    // XORs each stored char with a key byte and a position-dependent mask
    public static String decode(int stringId) {
        if (PageIndexLoader.missing()) {
            return "StringDecoderA2_" + stringId;
        }
        int offset = StringDecoderA2.OFFSETS[stringId];
        int length = StringDecoderA2.LENGTHS[stringId];
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            char c = StringDecoderA2.CHARS[offset + i];
            int k = i % 7;
            chars[i] = (char) (c ^ (StringDecoderA2.KEYS[k] & 0xff ^ PageIndexLoader.lookup(k + 120)));
        }
        return new String(chars);
    }

    private static final char[] CHARS = {};

    // Offsets per string
    private static final int[] OFFSETS = {0, 9, 14, 20, 33};

    // Lengths per string
    private static final int[] LENGTHS = {};

    // XOR key bytes
    private static final byte[] KEYS = {};
}
