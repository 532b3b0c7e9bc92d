package unnamed;

public final class StringDecoderB2 {

    // XORs each stored char with a key byte and a position-dependent mask
    public static String decode(int stringId) {
        if (PageIndexLoader.missing()) {
            return "StringDecoderB2_" + stringId;
        }
        int offset = StringDecoderB2.OFFSETS[stringId];
        int length = StringDecoderB2.LENGTHS[stringId];
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            char c = StringDecoderB2.CHARS[offset + i];
            int k = i % 8;
            chars[i] = (char) (c ^ (StringDecoderB2.KEYS[k] & 0xff ^ PageIndexLoader.lookup(k + 43)));
        }
        return new String(chars);
    }

    private static final char[] CHARS = {};

    // Offsets per string
    private static final int[] OFFSETS = {0, 6, 18, 26, 30};

    // Lengths per string
    private static final int[] LENGTHS = {};

    // XOR key bytes
    private static final byte[] KEYS = {};
}
