/*
 * Returns a string by index from a packed char table, where offsets and lengths give each string's
 * slice and every char is unmasked by position. When PageIndexLoader.missing() is true, it returns
 * "XorStringTableA_" followed by the index instead.
 */
package unnamed;

public final class XorStringTableA
{
    private static final char[] chars;
    private static final int[] lengths;
    private static final byte[] keys;
    private static final int[] offsets;
    
    static {
        chars = new char[] {};
        offsets = new int[] { 0, 45, 50, 59, 64 };
        lengths = new int[] {};
        keys = new byte[] {};
    }
    
    // Each char is XORed with a key byte and a looked-up value, both chosen by position.
    public static String decode(final int n) {
        if (PageIndexLoader.missing()) {
            return "XorStringTableA_" + n;
        }
        // n must be a valid index into both offsets and lengths.
        final int n2 = XorStringTableA.offsets[n];
        final int n3 = XorStringTableA.lengths[n];
        final char[] array = new char[n3];
        for (int i = 0; i < n3; ++i) {
            final char c = XorStringTableA.chars[n2 + i];
            // Position i uses keys[i % 8] and lookup(i % 8 + 87), so the mask pattern repeats
            // every 8 chars.
            final int n4 = i % 8;
            array[i] = (char)(c ^ ((XorStringTableA.keys[n4] & 0xFF) ^ PageIndexLoader.lookup(n4 + 87)));
        }
        return new String(array);
    }
}
