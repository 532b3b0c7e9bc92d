/*
 * Returns table strings by index, or a placeholder made from the class name and index when
 * PageIndexLoader.missing() is true.
 */
package unnamed;

public final class StringTable22 {
    private static final byte[] keys = {};
    private static final char[] chars = {};
    private static final int[] offsets = {0, 8, 10, 22, 26};
    private static final int[] lengths = {};

    public static String getString(int index) {
        if (PageIndexLoader.missing()) {
            return "StringTable22_" + index;
        }
        // Each char at offsets[index] + i is XORed with a key byte that repeats every 6 positions
        // and with PageIndexLoader.lookup(34 + i % 6).
        int offset = offsets[index];
        int length = lengths[index];
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            char c = chars[offset + i];
            byte[] ks = keys;
            int ki = i % 6;
            int k1 = ks[ki] & 0xFF;
            int k2 = PageIndexLoader.lookup(34 + ki);
            result[i] = (char) (c ^ (k1 ^ k2));
        }
        return new String(result);
    }
}
