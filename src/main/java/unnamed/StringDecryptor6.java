/*
 * Turns an index into a string by XOR-ing a stored slice of characters with a repeating six-byte
 * key mixed with values from PageIndexLoader, or returns a named placeholder when that loader
 * reports missing.
 */
package unnamed;

public final class StringDecryptor6 {
    private static final char[] encryptedChars = {};
    private static final int[] offsets = {0, 15, 21, 23, 30};
    private static final int[] lengths = {};
    private static final byte[] key = {};

    public static String decrypt(int index) {
        if (PageIndexLoader.missing()) {
            return "StringDecryptor6_" + index;
        }
        int offset = offsets[index];
        int length = lengths[index];
        char[] chars = new char[length];

        for (int i = 0; i < length; i++) {
            byte keyByte = key[i % 6];
            // Position i uses key[i % 6] and lookup(194 + i % 6), so for i = 7 that is key[1] and
            // lookup(195).
            int keyConstant = PageIndexLoader.lookup(194 + (i % 6));
            chars[i] = (char) (encryptedChars[offset + i] ^ (keyByte & 0xFF ^ keyConstant));
        }

        return new String(chars);
    }
}
