/*
 * Rebuilds string i by taking lengths[i] characters of a shared table from offsets[i] and XOR-ing
 * each with a key byte and a PageIndexLoader.lookup value; when PageIndexLoader.missing() is true,
 * a placeholder made from the index is returned instead.
 */
package unnamed;

public final class StringDecoder11 {
    private static final char[] chars = {};
    private static final int[] offsets = {0, 12, 29, 45, 56};
    private static final int[] lengths = {};
    private static final byte[] keys = {};

    // XOR-decodes entry i of the packed character table.
    public static String decode(int i) {
        if (PageIndexLoader.missing()) {
            return "StringDecoder11_" + i;
        }
        int start = offsets[i];
        int length = lengths[i];
        char[] result = new char[length];
        for (int pos = 0; pos < length; pos++) {
            char c = chars[start + pos];
            byte[] key = keys;
            // The key position repeats every seven characters, so positions 0 and 7 use the same
            // key byte and lookup(1).
            result[pos] = (char) (((key[pos % 7] & 255) ^ PageIndexLoader.lookup((pos % 7) + 1)) ^ c);
        }
        return new String(result);
    }
}
