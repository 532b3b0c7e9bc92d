/*
 * Builds a string for an index from a packed char table, using that index's offset and length.
 * Each char is XORed with a key byte, which cycles every 8 chars, and with
 * PageIndexLoader.lookup(i % 8 + 31), so lookups 31 through 38 are used. When
 * PageIndexLoader.missing() is true, it returns the class name plus the index instead.
 */
package unnamed;

public final class StringTable25 {
    private static final char[] chars = new char[] {

    };

    private static final int[] offsets = new int[] {0, 6, 7, 14, 23};

    private static final int[] lengths = new int[] {

    };

    private static final byte[] key = new byte[] {

    };

    public static String getString(int index) {
        if (PageIndexLoader.missing()) {
            return "StringTable25_" + index;
        }
        int offset = offsets[index];

        int length = lengths[index];

        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (chars[offset + i] ^ ((key[i % 8] & 0xFF) ^ PageIndexLoader.lookup(i % 8 + 31)));
        }
        return new String(result);
    }
}
