/*
 * Rebuilds string number i from one shared character table, reading lengths[i] characters that
 * start at offsets[i]. When PageIndexLoader reports missing, it returns a placeholder of the class
 * name plus the index instead.
 */
package unnamed;

public final class StringDecoder17 {
    private static final char[] chars = {};
    private static final int[] offsets = {0, 1, 13, 24, 33};
    private static final int[] lengths = {};
    private static final byte[] keys = {};

    // Each character is XORed with a 6-byte repeating key mixed with a lookup value
    public static String decode(int i) {
        if (PageIndexLoader.missing()) {
            return "StringDecoder17_" + i;
        }
        int[] iArr = offsets;
        int[] iArr2 = lengths;
        char[] cArr = new char[iArr2[i]];
        for (int i2 = 0; i2 < iArr2[i]; i2++) {
            // i2 % 6 selects both the key byte and the lookup slot, from 166 to 171, so characters
            // six positions apart are masked with the same value.
            cArr[i2] = (char) (chars[iArr[i] + i2] ^ (keys[i2 % 6] & 0xff ^ PageIndexLoader.lookup((i2 % 6) + 166)));
        }
        return new String(cArr);
    }
}
