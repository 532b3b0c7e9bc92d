/*
 * Returns the string at a table index by XOR-decoding a slice of the character table, or a
 * placeholder made of the class name and the index when PageIndexLoader reports its lookup data
 * missing.
 */
package unnamed;

public final class StringTable45 {
    private static final char[] chars = {};
    private static final int[] offsets = {0, 4, 8, 15, 21}; 
    private static final int[] lengths = {};
    private static final byte[] keys = {};

    public static String decode(int index) {
        if (PageIndexLoader.missing()) {
            return "StringTable45_" + index;
        }
        int offset = offsets[index];
        int length = lengths[index];
        char[] decoded = new char[length];
        
        // Each character is XORed with the key byte at i mod 5, masked to 0..255, and with
        // PageIndexLoader.lookup of that key index plus 28.
        for (int i = 0; i < length; i++) {
            char ch = chars[offset + i];
            int keyIndex = i % 5;
            byte key = keys[keyIndex];
            // XOR with lookup value
            int lookup = PageIndexLoader.lookup(keyIndex + 28);
            decoded[i] = (char) (ch ^ (lookup ^ (key & 0xFF)));
        }
        
        return new String(decoded);
    }
}
