/*
 * Returns table strings by index: a placeholder of the class name plus the index when
 * PageIndexLoader reports missing, otherwise chars read from the slice that starts at
 * offsets[index] and runs for lengths[index].
 */
package unnamed;

// Decodes table strings by XOR with a five-byte rolling key.
public final class StringTable26 {

    private static final char[] chars = {};
    private static final int[] offsets = {0, 6, 14, 17, 31};
    private static final int[] lengths = {};
    private static final byte[] keyBytes = {};

    public static String getString(int index) {
        if (PageIndexLoader.missing()) {
            return "StringTable26_" + index;
        }
        int start = offsets[index];
        int len = lengths[index];
        char[] buf = new char[len];
        for (int i = 0; i < len; i++) {
            int v = chars[start + i];
            int keyIdx = i % 5;
            int k1 = keyBytes[keyIdx] & 0xFF;
            // Each key byte is mixed with a value looked up at keyIdx plus 250; for i = 7, keyIdx
            // is 2, so keyBytes[2] pairs with lookup(252).
            int k2 = PageIndexLoader.lookup(keyIdx + 250);
            buf[i] = (char)(v ^ (k1 ^ k2));
        }
        return new String(buf);
    }
}
