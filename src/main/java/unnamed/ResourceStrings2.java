/*
 * Builds a string by index from packed character, offset, length and key tables, or returns
 * "ResourceStrings2_" plus the index when PageIndexLoader.missing() reports true.
 */
package unnamed;

public final class ResourceStrings2 {
    private static final char[] chars = {};
    private static final int[] offsets = {0, 1, 9, 17, 22};
    private static final int[] lengths = {};
    private static final byte[] keys = {};

    public static String getString(int index) {
        if (PageIndexLoader.missing()) {
            return "ResourceStrings2_" + index;
        }
        int start = offsets[index];
        int length = lengths[index];
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            char c = chars[start + i];
            byte[] key = keys;
            int keyIndex = i % 4;
            // Each char is XORed with a key byte cycling every four positions and with
            // lookup(keyIndex + 4); i = 5 uses keys[1] and lookup(5).
            result[i] = (char) (c ^ ((key[keyIndex] & 255) ^ PageIndexLoader.lookup(keyIndex + 4)));
        }
        return new String(result);
    }
}
