/*
 * Rebuilds the string at an index by XORing stored chars with a repeating key and PageIndexLoader
 * values, or returns an index-named placeholder when PageIndexLoader reports missing.
 */
package unnamed;

public final class StringDecryptor3 {
    private static final byte[] key = {};
    private static final int[] lengths = {};
    private static final int[] offsets = {0, 10, 12, 17, 30};
    private static final char[] encryptedChars = {};

    public static String decryptString(int index) {
        if (PageIndexLoader.missing()) {
            return "StringDecryptor3_" + index;
        }
        int offset = offsets[index];
        int length = lengths[index];
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            // The key byte and the lookup slot both cycle every 5 chars: char 7 uses key[2] and
            // lookup(151).
            out[i] = (char) (encryptedChars[offset + i] ^ ((key[i % 5] & 0xFF) ^ PageIndexLoader.lookup(i % 5 + 149)));
        }
        return new String(out);
    }
}
