package unnamed;

public final class StringDecoder16 {
    private static final char[] chars = {
    };
    private static final int[] offsets = { 0, 5, 20, 26, 33 };
    private static final int[] lengths = {
    };
    private static final byte[] key = {
    };

    public static String decode(int i) {
        if (PageIndexLoader.missing()) {
            return "StringDecoder16_" + i;
        }
        int dstOff = offsets[i];
        int strLen = lengths[i];
        char[] out = new char[strLen];
        for (int j = 0; j < strLen; j++) {
            char dataChar = chars[dstOff + j];
            byte keyByte = key[j % 8];
            out[j] = (char) (dataChar ^ (keyByte & 0xFF ^ PageIndexLoader.lookup(107 + (j % 8))));
        }
        return new String(out);
    }
}
