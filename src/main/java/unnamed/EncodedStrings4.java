/*
 * Rebuilds a string by index from a character table. Each character is XORed with a repeating
 * 8-byte key mixed with a value from PageIndexLoader.lookup. When PageIndexLoader.missing() is
 * true, it returns a placeholder name ending in the index.
 */
package unnamed;

public final class EncodedStrings4 {
    private static final int[] offsets = {0, 7, 19, 25, 38};
    private static final int[] lengths = {};

    public static String decodeString(int i) {
        if (PageIndexLoader.missing()) {
            return "EncodedStrings4_" + i;
        }
        int i2 = offsets[i];
        int i3 = lengths[i];
        char[] cArr = new char[i3];
        for (int i4 = 0; i4 < i3; i4++) {
            char c = encodedChars[i2 + i4];
            byte[] bArr = xorKey;
            // The key repeats every 8 characters, so character 9 uses key byte 1 mixed with
            // lookup(111).
            int keyIndex = i4 % 8;
            cArr[i4] = (char) (c ^ (bArr[keyIndex] & 0xff ^ PageIndexLoader.lookup(keyIndex + 110)));
        }
        return new String(cArr);
    }

    private static final char[] encodedChars = {};
    private static final byte[] xorKey = {};
}
