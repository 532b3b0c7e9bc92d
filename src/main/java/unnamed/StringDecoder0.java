/*
 * Rebuilds string i from a span of DATA given by OFFSETS and LENGTHS. Each char is XORed with a
 * KEYS byte and a PageIndexLoader.lookup value, both chosen by position modulo 4. When
 * PageIndexLoader.missing() is true, it returns the class name plus the index instead.
 */
package unnamed;

public final class StringDecoder0 {
    private static final int[] OFFSETS = {0, 59, 64, 69, 76};
    private static final int[] LENGTHS = {};
    private static final char[] DATA = {};
    private static final byte[] KEYS = {};

    public static String decode(int i) {
        if (PageIndexLoader.missing()) {
            return "StringDecoder0_" + i;
        }
        int offset = OFFSETS[i];
        int length = LENGTHS[i];
        char[] cArr = new char[length];
        for (int i2 = 0; i2 < length; i2++) {
            cArr[i2] = (char) (DATA[offset + i2] ^ (KEYS[i2 % 4] & 255 ^ PageIndexLoader.lookup(i2 % 4 + 74)));
        }
        return new String(cArr);
    }
}
