/*
 * Decodes the string at a table index. Its characters start at offsets[index] and run for
 * lengths[index], and each one is XORed with a repeating key byte mixed with a PageIndexLoader
 * value. When PageIndexLoader reports missing, the placeholder "StringTableReader_" followed by
 * the index is returned instead.
 */
package unnamed;

/**
 * Reads encoded string table.
 */
public final class StringTableReader {
    // XOR-encoded UTF-16 chars
    private static final char[] chars = {};

    // per-encoded-string start offset into chars[]
    private static final int[] offsets = {
        0,
        8,
        21,
        25,
        40,
    };

    // per-encoded-string lengths
    private static final int[] lengths = {};

    // repeating key bytes
    private static final byte[] keys = {};

    public static String lookup(int index) {
        if (PageIndexLoader.missing()) {
            return "StringTableReader_" + index;
        }
        int off = offsets[index];
        int len = lengths[index];
        char[] res = new char[len];
        for (int i = 0; i < len; i++) {
            int c = chars[off + i];
            // The key position cycles every six characters. For example, character 7 uses keys[1]
            // and loader entry 57.
            int keyIndex = i % 6;
            int k = keys[keyIndex] & 0xFF;
            res[i] = (char) (c ^ (k ^ PageIndexLoader.lookup(keyIndex + 56)));
        }
        return new String(res);
    }

}
