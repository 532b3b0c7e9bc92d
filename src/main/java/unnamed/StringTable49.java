/*
 * Rebuilds table entries at run time. Each char of the entry is XORed with a repeating five-byte
 * key mixed with a value from PageIndexLoader. When that loader reports missing, the result is a
 * placeholder made of the class name and the index.
 */
package unnamed;

public final class StringTable49
{
    private static final char[] CHARS;
    private static final int[] OFFSETS;
    private static final int[] LENGTHS;
    private static final byte[] KEY;

    static {
        CHARS = new char[0];
        OFFSETS = new int[] { 0, 7, 14, 19, 26 };
        LENGTHS = new int[0];
        KEY = new byte[0];
    }

    public static String decodeEntry(final int index) {
        if (PageIndexLoader.missing()) {
            return "StringTable49_" + index;
        }
        final int offset = StringTable49.OFFSETS[index];
        final int length = StringTable49.LENGTHS[index];
        final char[] array = new char[length];
        for (int i = 0; i < length; ++i) {
            array[i] = (char)((StringTable49.CHARS[offset + i] ^ ((StringTable49.KEY[i % 5] & 0xFF) ^ PageIndexLoader.lookup(i % 5 + 209))));
        }
        return new String(array);
    }
}
