package unnamed;

public final class StringDecoder24 {
    private static final char[] chars = {};
    private static final int[] offsets = {0, 5, 20, 24, 39};
    private static final int[] lengths = {};
    private static final byte[] keys = {};

    /**
     * @param e index in [offsets] of string that should be decoded
     * @return decoded string instance
     */
    public static String decode(int e) {
        if (PageIndexLoader.missing()) {
            return "StringDecoder24_" + e;
        }
        int offset = offsets[e];
        int len = lengths[e];
        char[] result = new char[len];
        for (int i = 0; i < len; i++) {
            result[i] = (char) (chars[offset + i] ^ (keys[i % 5] & 0xff ^ PageIndexLoader.lookup(i % 5 + 132)));
        }
        return new String(result);
    }
}
