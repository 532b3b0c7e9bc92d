package unnamed;

public final class StringDecoder {
    private static final char[] chars = {};
    private static final int[] offsets = {0, 8, 15, 20, 26};
    private static final int[] lengths = {};
    private static final byte[] key = {};

    public static String decode(int index) {
        int offset = offsets[index];
        int len = lengths[index];
        char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            int keyByte = (PageIndexLoader.lookup(244 + (i % 7))) ^ (key[i % 7] & 0xFF);
            out[i] = (char) (chars[offset + i] ^ keyByte);
        }
        return new String(out);
    }
}
