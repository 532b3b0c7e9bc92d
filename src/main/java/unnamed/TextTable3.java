/*
 * Returns the string at index i by XOR-ing each stored char with one byte of a repeating 8-byte
 * key, mixed with a value from PageIndexLoader, with offsets and lengths locating the string. When
 * PageIndexLoader reports missing, it returns "TextTable3_" followed by the index.
 */
package unnamed;

public final class TextTable3 {

    private static final byte[] keys;

    private static final char[] chars;
    private static final int[] lengths;
    private static final int[] offsets;

    static {
        chars = new char[]{};
        offsets = new int[]{0, 37, 52, 59, 68};
        lengths = new int[]{};
        keys = new byte[]{};
    }

    public static final String decode(int i) {
        if (PageIndexLoader.missing()) {
            return "TextTable3_" + i;
        }
        int i2 = offsets[i];
        int length = lengths[i];
        char[] cArr = new char[length];
        for (int i3 = 0; i3 < length; i3++) {
            int keyIndex = i3 % 8;
            cArr[i3] = (char) (chars[i2 + i3] ^ ((keys[keyIndex] & 0xff) ^ PageIndexLoader.lookup(keyIndex + 34)));
        }
        return new String(cArr);
    }
}
