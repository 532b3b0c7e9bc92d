/*
 * Rebuilds the string for an entry id by reading that entry's characters from the pool at its
 * offset and XORing each with a key byte, cycling through four key positions, combined with a
 * PageIndexLoader lookup. When PageIndexLoader.missing() holds, a placeholder made of the class
 * name and id is returned instead.
 */
package unnamed;

public final class StringDecoder41 {

    // Encoded character pool
    private static final char[] chars = {};

    // Per-entry start offsets into the pool
    private static final int[] offsets = {0,44,56,66,72};

    // Per-entry decoded string length
    private static final int[] lengths = {};

    // XOR key
    private static final byte[] key = {};

    public static String decodeEntry(int id) {
        if (PageIndexLoader.missing()) {
            return "StringDecoder41_" + id;
        }
        int off = offsets[id];
        int len = lengths[id];
        char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            char encoded = chars[off + i];
            int keyIndex = i % 4;
            out[i] = (char) (encoded ^ (key[keyIndex] & 0xFF ^ PageIndexLoader.lookup(keyIndex + 172)));
        }
        return new String(out);
    }

}
