/*
 * Rebuilds the string at a given index from a shared character table, using offsets for its start
 * and lengths for its size.
 */
package unnamed;

// Decodes XOR-obfuscated strings from a shared character table.
public final class StringDecoder3 {
    private static final char[] encoded = {};
    private static final int[] offsets = {0, 14, 21, 34, 49};
    private static final int[] lengths = {};
    private static final byte[] key = {
    };

    public static String decode(int index) {
        // Without PageIndexLoader data, a placeholder such as StringDecoder3_2 is returned.
        if (PageIndexLoader.missing()) {
            return "StringDecoder3_" + index;
        }
        int start = offsets[index];
        int len = lengths[index];
        char[] result = new char[len];
        for (int i = 0; i < len; i++) {
            // The key position cycles every six characters and selects both a key byte and a
            // PageIndexLoader entry numbered from 91.
            int keyIdx = i % 6;
            result[i] = (char) (encoded[start + i] ^ (key[keyIdx] & 0xff ^ PageIndexLoader.lookup(keyIdx + 91)));
        }
        return new String(result);
    }
}
