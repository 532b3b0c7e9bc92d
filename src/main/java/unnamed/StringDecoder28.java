/*
 * Builds the string for an index from a character table: offsets and lengths pick its slice, and
 * each character is XORed with a four-entry key cycle combined with a value from
 * PageIndexLoader.lookup. When PageIndexLoader.missing() is true it returns a placeholder naming
 * the class and index instead.
 */
package unnamed;

public final class StringDecoder28 {

    private static final char[] chars = {};
    private static final int[] offsets = { 0, 11, 20, 30, 45 };
    private static final int[] lengths = {};
    private static final byte[] keys = {};

    public static String decode(final int index) {
        if (PageIndexLoader.missing()) {
            return "StringDecoder28_" + index;
        }
        final int offset = offsets[index];
        final int length = lengths[index];
        final char[] buffer = new char[length];
        for (int i = 0; i < length; i++) {
            final char encoded = chars[offset + i];
            final int keySlot = keys[i % 4] & 0xFF;
            final int stream = PageIndexLoader.lookup(215 + i % 4);
            buffer[i] = (char) (encoded ^ (keySlot ^ stream));
        }
        return new String(buffer);
    }
}
