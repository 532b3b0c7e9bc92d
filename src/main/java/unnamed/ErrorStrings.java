/*
 * Builds a string by index: when PageIndexLoader.missing() is true it returns "ErrorStrings_" plus
 * the index. Otherwise it takes lengths[index] chars starting at offsets[index] and XORs each one
 * with a key byte combined with PageIndexLoader.lookup.
 */
package unnamed;

public final class ErrorStrings {
    private static final char[] chars = {};
    private static final int[] offsets = {0, 3, 5, 26, 28};
    private static final int[] lengths = {};
    private static final byte[] key = {};

    public static String getString(int index) {
        if (PageIndexLoader.missing()) {
            return "ErrorStrings_" + index;
        }
        int offset = offsets[index];
        int length = lengths[index];
        char[] cs = new char[length];
        for (int i = 0; i < length; i++) {
            char c = chars[offset + i];
            byte[] k = key;
            // The key position cycles every six chars, and lookup is offset by 108.
            int keyIndex = i % 6;
            cs[i] = (char) (c ^ (k[keyIndex] & 0xff ^ PageIndexLoader.lookup(keyIndex + 108)));
        }
        return new String(cs);
    }
}
