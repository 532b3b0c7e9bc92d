/*
 * Returns the string at index i, or the class name joined with the index when PageIndexLoader
 * reports missing. Otherwise the string starts at offsets[i] in chars and spans lengths[i]
 * characters. Each character is XORed with key[position % 6] and with PageIndexLoader.lookup at
 * that position plus 50.
 */
package unnamed;

public final class StringDecoder45 {
    private static final char[] chars = {};
    private static final int[] lengths = {};
    private static final int[] offsets = {0, 5, 13, 23, 29};
    private static final byte[] key = {};

    public static String decode(int i) {
        if (PageIndexLoader.missing()) {
            return "StringDecoder45_" + i;
        }
        int i2 = offsets[i];
        char[] cArr = new char[lengths[i]];
        int length = cArr.length;
        for (int i3 = 0; i3 < length; i3++) {
            int i4 = i3 % 6;
            cArr[i3] = (char) (chars[i2 + i3] ^ ((key[i4] & 0xff) ^ PageIndexLoader.lookup(i4 + 50)));
        }
        return new String(cArr, 0, length);
    }
}
