/*
 * Turns a table index into a string. decode and getString each read the chars of their own table
 * from offsets[index] for lengths[index] chars, and XOR each char with a cycling key byte and a
 * value from PageIndexLoader.lookup.
 */
package unnamed;

public final class EncodedStrings {
    private static final char[] encodedChars = {};
    private static final int[] offsets = {0, 5, 11, 18, 25};
    private static final int[] lengths = {5, 6, 7, 7, 8};
    private static final byte[] keyBytes = {};

    public static String decode(int index) {
        // When PageIndexLoader reports missing, a label built from the index is returned and no
        // table is read.
        if (PageIndexLoader.missing()) {
            return "EncodedStrings_" + index;
        }
        int offset = offsets[index];
        int length = lengths[index];
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // The key position cycles every 8 chars; for example, char 9 uses keyBytes[1] and
            // lookup(191).
            chars[i] = (char) (encodedChars[offset + i] ^ ((keyBytes[i % 8] & 0xFF) ^ PageIndexLoader.lookup(190 + i % 8)));
        }
        return new String(chars);
    }

    // The second table of this name.
    private static final char[] chars = {};

    private static final int[] offsets2 = {0x0, 0x4, 0x9, 0x14, 0x1e};

    private static final int[] lengths2 = {};

    private static final byte[] keys  = {};

    public static String getString(int index) {
        // Same fallback as decode, with its own label.
        if (PageIndexLoader.missing()) {
            return "EncodedStrings_getString_" + index;
        }
        int offset = offsets2[index];
        int length  = lengths2[index];
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            // Here the key cycles every 5 chars starting from lookup(99); for example, char 7 uses
            // keys[2] and lookup(101).
            result[i] = (char) (chars[offset + i]
                    ^ (keys[i % 5] & 0xFF)
                    ^ PageIndexLoader.lookup(99 + i % 5));
        }
        return new String(result);
    }
}
