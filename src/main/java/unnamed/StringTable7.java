/*
 * Returns strings by index from a packed char table: offsets and lengths select a slice, and each
 * char is XORed with a seven-entry repeating key mixed with PageIndexLoader.lookup.
 */
package unnamed;

public final class StringTable7 {
    private final static char[] encodedChars = new char[] {
};
    private final static int[] offsets = new int[] {
            0, 8, 11, 21, 29
    };
    private final static int[] lengths = new int[] {
};
    private final static byte[] keyBytes = new byte[] {
};

    /**
     * Returns a deobfuscated string by its index.
     */
    public static String decodeString(int index) {
        // When PageIndexLoader.missing() is true, the class name plus the index is returned and no
        // table is read.
        if (PageIndexLoader.missing()) {
            return "StringTable7_" + index;
        }
        int offset = offsets[index];
        int length = lengths[index];
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            char c = encodedChars[offset + i];
            int keyIndex = i % 7;
            result[i] = (char) (c ^ (keyBytes[keyIndex] & 0xFF ^ PageIndexLoader.lookup(keyIndex + 97)));
        }
        return new String(result);
    }
}
