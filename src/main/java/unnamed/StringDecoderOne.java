/*
 * Returns the string at a table index. When PageIndexLoader.missing() holds it returns the class
 * name, an underscore and the index, e.g. StringDecoderOne_3; otherwise it takes LENGTHS[index]
 * chars from OFFSETS[index] and XORs char i with KEYS[i % 6] XORed with PageIndexLoader.lookup(i %
 * 6 + 172).
 */
package unnamed;

public final class StringDecoderOne {
    private static final char[] CHARS = new char[]{};
    private static final int[] OFFSETS = new int[]{0, 9, 18, 24, 30};
    private static final int[] LENGTHS = new int[]{};
    private static final byte[] KEYS = new byte[]{};

    public static String decode(int index) {
        if (PageIndexLoader.missing()) {
            return "StringDecoderOne_" + index;
        }
        int offset = OFFSETS[index];
        int length = LENGTHS[index];
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            char c = CHARS[offset + i];
            int keyIndex = i % 6;
            int mask = KEYS[keyIndex] & 255;
            mask ^= PageIndexLoader.lookup(keyIndex + 172);
            c = (char)(c ^ mask);
            result[i] = c;
        }
        return new String(result);
    }
}
