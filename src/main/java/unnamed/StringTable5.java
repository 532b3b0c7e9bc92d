package unnamed;

public final class StringTable5 {
    private static final char[] CHARS = {};

    private static final int[] OFFSETS = {0, 13, 19, 30, 37};

    private static final int[] LENGTHS = {};

    private static final byte[] KEY = {};

    // Decodes the entry at the given index by XOR-ing its characters with the key stream.
    public static String decode(int index) {
        if (PageIndexLoader.missing()) {
            return "StringTable5_" + index;
        }
        int offset = OFFSETS[index];
        int length = LENGTHS[index];
        char[] buf = new char[length];
        for (int i = 0; i < length; i++) {
            buf[i] = (char) (CHARS[offset + i] ^ (KEY[i % 8] & 0xFF) ^ PageIndexLoader.lookup(151 + (i % 8)));
        }
        return new String(buf);
    }
}
