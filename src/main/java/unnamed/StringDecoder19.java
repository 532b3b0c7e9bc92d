/*
 * Returns the placeholder "StringDecoder19_" plus the index when PageIndexLoader reports missing
 * data. Otherwise it rebuilds the string at that index from a slice of chars, XORing each char
 * with a seven-entry key combined with PageIndexLoader lookups.
 */
package unnamed;

public final class StringDecoder19 {

    private static final char[] chars = {};
    private static final byte[] key = {};
    private static final int[] lengths = {};
    private static final int[] offsets = {0, 9, 16, 33, 49};

    public static String decode(int index) {
        if (PageIndexLoader.missing()) {
            return "StringDecoder19_" + index;
        }
        int offset = offsets[index];
        int length = lengths[index];

        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (chars[offset + i] ^ (PageIndexLoader.lookup(76 + (i % 7)) ^ (key[i % 7] & 0xff)));
        }
        return new String(result);
    }
}
