/*
 * Maps an index to a string, or to a placeholder made of the class name and the index when
 * PageIndexLoader reports missing data.
 */
package unnamed;

public final class EncodedStrings2 {
    private static final char[] data = {};
    private static final int[] offsets = {0, 9, 19, 26, 34};
    private static final int[] lengths = {};
    private static final byte[] salt = {};

    public static String decode(int index) {
        if (PageIndexLoader.missing()) {
            return "EncodedStrings2_" + index;
        }
        int offset = offsets[index];
        int length = lengths[index];
        char[] chars = new char[length];
        for (int i = 0; i < length; i = i + 1) {
            char encoded = data[offset + i];
            // Each char is XORed with a salt byte and a PageIndexLoader value, both picked by
            // position modulo 8, so the key repeats every eight chars.
            int saltIndex = i % 8;
            chars[i] = (char)(encoded ^ (salt[saltIndex] & 0xff ^ PageIndexLoader.lookup(saltIndex + 96)));
        }
        return new String(chars);
    }
}
