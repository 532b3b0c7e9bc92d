/*
 * Rebuilds the string at an index by XORing a slice of a shared char table with a four-slot key
 * mixed with values from PageIndexLoader.
 */
package unnamed;

public final class StringDecoder20 {
    private static final char[] chars = {};
    private static final int[] offsets = {0, 9, 13, 20, 28};
    private static final int[] lengths = {};
    private static final byte[] xorKey = {};

    public static String decryptString(int index) {
        // When PageIndexLoader.missing() is true, returns the class name plus the index, e.g.
        // StringDecoder20_3.
        if (PageIndexLoader.missing()) {
            return "StringDecoder20_" + index;
        }
        int offset = offsets[index];
        int i = lengths[index];
        char[] decrypted = new char[i];
        for (int j = 0; j < i; j++) {
            char encryptedChar = chars[offset + j];
            // The key slot repeats every four chars: char 5 uses xorKey[1] and lookup(29).
            int keyIndex = j % 4;
            decrypted[j] = (char) (encryptedChar ^ (xorKey[keyIndex] & 255 ^ PageIndexLoader.lookup(keyIndex + 28)));
        }
        return new String(decrypted);
    }
}
