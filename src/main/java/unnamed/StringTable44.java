package unnamed;

public final class StringTable44 {
    private static final char[] chars = {};

    private static final int[] startIndexes = {0, 13, 22, 25, 32};

    private static final int[] lengths = {};

    private static final byte[] keys = {};

    // Decodes the entry at the given index by XOR-ing its chars with a rotating 4-byte key.
    public static String decodeString(int index) {
        if (PageIndexLoader.missing()) {
            return "StringTable44_" + index;
        }
        int start = startIndexes[index];
        int length = lengths[index];
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            char ch = (char) ((StringTable44.chars[start + i] ^ (keys[i % 4] & 255)) ^ PageIndexLoader.lookup((i % 4) + 60));
            chars[i] = ch;
        }
        return new String(chars);
    }
}
