/*
 * Rebuilds a string by index from a shared char table, using a start offset and a length per
 * index. When PageIndexLoader reports missing, it returns the class name plus the index instead of
 * decoding.
 */
package unnamed;

public final class StringDecoder37 {
    private static final char[] encodedChars = {};
    private static final int[] offsets = {
            0, 11, 22, 37, 40
    };
    private static final int[] lengths = {};
    private static final byte[] keyBytes = {};

    // Each char is XORed with a key byte and a looked-up value, both cycling over four positions.
    public static String decodeString(int stringIndex) {
        if (PageIndexLoader.missing()) {
            return "StringDecoder37_" + stringIndex;
        }
        int offset = offsets[stringIndex];
        int length = lengths[stringIndex];
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            char enc = encodedChars[offset + i];
            // Position i uses key byte i mod 4 and lookup slot 0x3a plus i mod 4. For example, the
            // fifth char (i = 4) reuses group 0.
            int group = i % 4;
            int key = keyBytes[group] & 0xff;
            int base = PageIndexLoader.lookup(0x3a + group);
            int decoded = enc ^ ((key ^ base));
            out[i] = (char) decoded;
        }
        return new String(out);
    }
}
