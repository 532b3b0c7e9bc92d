/*
 * Maps an index to a string. While PageIndexLoader reports data missing, it returns a placeholder
 * such as "StringDecoder31_2". Otherwise each char from the shared table is XORed with a key byte
 * that cycles every five positions, combined with a PageIndexLoader lookup.
 */
package unnamed;

public final class StringDecoder31 {
    private static final char[] encoded = {};
    private static final int[] offsets = {0, 15, 24, 29, 34};
    private static final int[] lengths = {};
    private static final byte[] key = {};

    public static String decode(int i) {
        if (PageIndexLoader.missing()) {
            return "StringDecoder31_" + i;
        }
        int i2 = offsets[i];
        int i3 = lengths[i];
        char[] cArr = new char[i3];
        for (int i4 = 0; i4 < i3; i4++) {
            int keyIndex = i4 % 5;
            cArr[i4] = (char) (encoded[i2 + i4] ^ (key[keyIndex] & 0xff ^ PageIndexLoader.lookup(keyIndex + 248)));
        }
        return new String(cArr);
    }
}
