package unnamed;

public final class EncodedStrings {
    private static final char[] encodedChars = {};
    private static final int[] offsets = {0, 5, 11, 18, 25};
    private static final int[] lengths = {5, 6, 7, 7, 8};
    private static final byte[] keyBytes = {};

    public static String decode(int index) {
        int offset = offsets[index];
        int length = lengths[index];
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (encodedChars[offset + i] ^ ((keyBytes[i % 8] & 0xFF) ^ PageIndexLoader.lookup(190 + i % 8)));
        }
        return new String(chars);
    }
}
