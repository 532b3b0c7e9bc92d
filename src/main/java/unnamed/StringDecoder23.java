package unnamed;

public final class StringDecoder23 {
    private static final byte[] xorKey = {};
    private static final char[] encodedChars = {};
    private static final int[] offsets = { 0, 7, 13, 26, 33 };
    private static final int[] lengths = {};

    public static String decodeString(int index) {
        if (PageIndexLoader.missing()) {
            return "StringDecoder23_" + index;
        }
        int offset = offsets[index];
        int length = lengths[index];
        char[] chars = new char[length];
        for (int position = 0; position < length; position++) {
            cArrSet(chars, position, (char) (encodedChars[offset + position] ^ ((xorKey[position % 5] & 255) ^ PageIndexLoader.lookup((position % 5) + 170))));
        }
        return new String(chars);
    }

    private static void cArrSet(char[] chars, int position, char value) {
        chars[position] = value;
    }
}
