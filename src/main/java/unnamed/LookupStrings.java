/*
 * Holds two separate string tables, each turned into text on demand. Each table is an offset
 * array, a length array, a char pool and a short key array. A character is recovered by XORing its
 * pool char with a repeating key byte and a value from PageIndexLoader. When
 * PageIndexLoader.missing() is true, both methods return a readable placeholder built from the
 * class name and index instead of decoding.
 */
package unnamed;

public final class LookupStrings {
    private static final char[] chars;
    private static final int[] lengths;
    private static final int[] offsets;
    private static final byte[] keys;

    public static String decode(int n) {
        // The fallback also keeps an index that is out of the tables' range from being used while
        // the loader is absent.
        if (PageIndexLoader.missing()) {
            return "LookupStrings_" + n;
        }
        final int n2 = LookupStrings.offsets[n];
        final int n3 = LookupStrings.lengths[n];
        final char[] array = new char[n3];
        for (int i = 0; i < n3; ++i) {
            // The key repeats every 7 chars; for i = 9 the key index is 2, so keys[2] and
            // PageIndexLoader.lookup(68) are used.
            array[i] = (char)(LookupStrings.chars[n2 + i] ^ (LookupStrings.keys[i % 7] & 0xFF ^ PageIndexLoader.lookup(i % 7 + 66)));
        }
        return new String(array);
    }
    
    static {
        chars = new char[]{};
        offsets = new int[]{ 0, 38, 41, 47, 65 };
        keys = new byte[]{};
        lengths = new int[]{};
    }

    // The second table of this name.
    private static final char[] CHARS = {};
    private static final int[] OFFSETS = {0, 15, 18, 19, 27};
    private static final int[] LENGTHS = {};
    private static final byte[] KEYS = {};

    /**
     * Works the same way as decode over the second table, but with a 6-byte key cycle and loader
     * indices 0 to 5 with no offset.
     */
    public static String lookup(int index) {
        if (PageIndexLoader.missing()) {
            return "LookupStrings_lookup_" + index;
        }
        int off = OFFSETS[index];
        int len = LENGTHS[index];
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            char encrypted = CHARS[off + i];
            int keyIndex = i % 6;
            // For i = 8 the key index is 2, so KEYS[2] and PageIndexLoader.lookup(2) are used.
            chars[i] = (char) (encrypted ^ (KEYS[keyIndex] & 0xff ^ PageIndexLoader.lookup(keyIndex)));
        }
        return new String(chars);
    }
}
