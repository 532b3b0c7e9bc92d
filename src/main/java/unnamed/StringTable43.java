/*
 * Returns a table entry by index, or a placeholder made of the class name and the index when
 * PageIndexLoader reports missing.
 */
package unnamed;

public final class StringTable43 {
    private static final char[] chars = {};

    private static final int[] offsets = new int[]{0, 10, 19, 28, 38};
    private static final int[] lengths = new int[]{};
    private static final byte[] keys;

    public static String decode(int i) {
        if (PageIndexLoader.missing()) {
            return "StringTable43_" + i;
        }
        int offset = offsets[i];
        int len = lengths[i];

        char[] output = new char[len];
        for (int n = 0; n < len; ++n) {
            char c = chars[offset + n];
            // Each character is XORed with a key byte that is itself XORed with a lookup value,
            // and both cycle every 7 positions; for example, position 9 uses key 2 and lookup 75.
            char k = (char) ((keys[n % 7] & 0xFF) ^ (PageIndexLoader.lookup(n % 7 + 73)));
            output[n] = (char) (c ^ k);
        }
        return new String(output);
    }

    static {
        byte[] interim = new byte[0];

        keys = interim;
    }
}
