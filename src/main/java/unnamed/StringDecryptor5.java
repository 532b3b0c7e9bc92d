/*
 * Builds string i from the chars table, using the slice that starts at offsets[i] and has length
 * lengths[i]. Each char is XORed with a key byte and a PageIndexLoader value, both chosen by
 * position modulo 7. When PageIndexLoader reports missing, it returns "StringDecryptor5_" followed
 * by i.
 */
package unnamed;

public final class StringDecryptor5 {
    private static final byte[] key = {};
    private static final int[] offsets = {0, 125, 132, 136, 149};
    private static final int[] lengths = {};
    private static final char[] chars = {};

    public static String decrypt(int i) {
        if (PageIndexLoader.missing()) {
            return "StringDecryptor5_" + i;
        }
        int i2 = offsets[i];
        int i3 = lengths[i];
        char[] cArr = new char[i3];
        for (int i4 = 0; i4 < i3; i4++) {
            int i5 = i4 % 7;
            cArr[i4] = (char) (chars[i2 + i4] ^ ((key[i5] & 0xff) ^ PageIndexLoader.lookup(i5 + 95)));
        }
        return new String(cArr);
    }
}
