/*
 * Decodes indexed strings from a shared char table. The index selects a start offset and a length,
 * and each char is XORed with a five-byte key cycled by position and mixed with PageIndexLoader
 * values.
 */
package unnamed;

public final class StringDecoder38 {
    private static final char[] chars = {};
    private static final int[] offsets = {0, 19, 30, 35, 42};
    private static final int[] lengths = {};
    private static final byte[] key = {};

    public static String decode(int index) {
        if (PageIndexLoader.missing()) {
            return "StringDecoder38_" + index;
        }
        int start = offsets[index];
        int length = lengths[index];
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (chars[start + i] ^ (0xFF & key[i % 5] ^ PageIndexLoader.lookup(174 + i % 5)));
        }
        return new String(result);
    }
}
