/*
 * Returns a string by index from a packed char table, where offsets and lengths give each string's
 * slice and every char is unmasked by position. When PageIndexLoader.missing() is true, it returns
 * "XorStringTableB_" followed by the index instead.
 */
package unnamed;

public final class XorStringTableB
{
    private static final char[] chars;
    private static final int[] lengths;
    private static final byte[] keys;
    private static final int[] offsets;
    
    static {
        chars = new char[] {};
        offsets = new int[] { 0, 5, 10, 14, 26 };
        lengths = new int[] {};
        keys = new byte[] {};
    }
    
    // Each char is XORed with a key byte and a looked-up value, both chosen by position.
    public static String decode(final int n) {
        if (PageIndexLoader.missing()) {
            return "XorStringTableB_" + n;
        }
        // n must be a valid index into both offsets and lengths.
        final int n2 = XorStringTableB.offsets[n];
        final int n3 = XorStringTableB.lengths[n];
        final char[] array = new char[n3];
        for (int i = 0; i < n3; ++i) {
            final char c = XorStringTableB.chars[n2 + i];
            // Position i uses keys[i % 7] and lookup(i % 7 + 19), so the mask pattern repeats
            // every 7 chars.
            final int n4 = i % 7;
            array[i] = (char)(c ^ ((XorStringTableB.keys[n4] & 0xFF) ^ PageIndexLoader.lookup(n4 + 19)));
        }
        return new String(array);
    }
}
