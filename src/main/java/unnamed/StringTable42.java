package unnamed;

public final class StringTable42 {
    private static final char[] chars = {};
    private static final byte[] key = {};

    private static final int[] offsets = {0, 18, 24, 27, 36, };
    private static final int[] lengths = {};

    // Decodes entry i by XOR with a 7-byte rotating key mixed with a lookup value.
    public static String getString(int i) {
        if (PageIndexLoader.missing()) {
            return "StringTable42_" + i;
        }
        int offset = offsets[i];
        int length = lengths[i];
        char[] result = new char[length];
        for (int j = 0; j < length; j++)
            result[j] = (char) (chars[offset + j] ^ (key[j % 7] & 0xFF) ^ PageIndexLoader.lookup(241 + (j % 7)));
        return new String(result);
    }

}
