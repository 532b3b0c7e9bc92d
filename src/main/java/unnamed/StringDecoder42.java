/*
 * Rebuilds a string by index from packed character tables, or returns a placeholder name when
 * PageIndexLoader reports its data missing.
 */
package unnamed;

public final class StringDecoder42 {
    private static final char[] chars = {};
    private static final int[] offsets = {0, 11, 17, 29, 38};
    private static final int[] lengths = {};
    private static final byte[] key = {};

    // XOR-decodes one entry of the packed character table
    public static String decode(final int index) {
        // The placeholder is the class name, an underscore and the index, for example
        // StringDecoder42_3.
        if (PageIndexLoader.missing()) {
            return "StringDecoder42_" + index;
        }
        final int offset = offsets[index];
        final int length = lengths[index];
        final char[] out = new char[length];
        for (int i = 0; i < length; ++i) {
            final char c = chars[offset + i];
            // Key positions repeat every 5 chars, so char 7 uses key[2] together with
            // PageIndexLoader.lookup(64).
            final int keyIndex = i % 5;
            out[i] = (char) (c ^ (key[keyIndex] & 0xFF ^ PageIndexLoader.lookup(keyIndex + 62)));
        }
        return new String(out);
    }
}
