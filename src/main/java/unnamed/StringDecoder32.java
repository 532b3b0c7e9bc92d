/*
 * Builds strings by index from packed character and key tables. It returns a labelled placeholder
 * when PageIndexLoader reports that its data is missing.
 */
package unnamed;

public final class StringDecoder32 {
    private static final char[] CHARS;
    private static final byte[] KEYS;
    private static final int[] LENGTHS;
    private static final int[] OFFSETS;

    static {
        char[] cArr = new char[0];
        CHARS = cArr;
        OFFSETS = new int[]{0, 1, 21, 23, 29};
        LENGTHS = new int[0];
        KEYS = new byte[0];
    }

    /**
     * OFFSETS and LENGTHS pick the slice of CHARS for index i. Each character is XORed with a key
     * byte, cycling through six keys, and with a PageIndexLoader lookup at keyIndex + 247.
     */
    public static String decode(int i) {
        if (PageIndexLoader.missing()) {
            return "StringDecoder32_" + i;
        }
        int offset = OFFSETS[i];
        int length = LENGTHS[i];
        char[] out = new char[length];
        for (int j = 0; j < length; j++) {
            char ch = CHARS[offset + j];
            int keyIndex = j % 6;
            int k = KEYS[keyIndex] & 0xff;
            out[j] = (char) (ch ^ (k ^ PageIndexLoader.lookup(keyIndex + 247)));
        }
        return new String(out);
    }

}
