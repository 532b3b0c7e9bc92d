/*
 * Returns the string for an ordinal by reading a slice of the char table at that ordinal's offset
 * and length. Each char is XORed with an 8-byte repeating key mixed with a value from
 * PageIndexLoader. When the loader reports missing, it returns a placeholder instead.
 */
package unnamed;

public final class StringTable41 {
    private static final int[] offsets = { 0, 5, 10, 19, 29 };
    private static final int[] lengths = {};
    private static final char[] chars = {};
    private static final byte[] key = {};

    public static String decode(int ordinal) {
        if (PageIndexLoader.missing()) {
            // The placeholder is the class name and the ordinal, for example StringTable41_2 for
            // ordinal 2.
            return "StringTable41_" + ordinal;
        }
        int start = offsets[ordinal];
        int length = lengths[ordinal];
        char[] buffer = new char[length];
        for (int i = 0; i < length; i++) {
            // The key position cycles 0 to 7, and the loader value is looked up at that position
            // plus 80.
            int keyIndex = i % 8;
            buffer[i] = (char) (chars[start + i] ^ (key[keyIndex] & 0xff ^ PageIndexLoader.lookup(keyIndex + 80)));
        }
        return new String(buffer);
    }
}
