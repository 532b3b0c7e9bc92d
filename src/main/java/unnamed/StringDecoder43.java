/*
 * Returns the string for an index by taking lengths[index] characters from chars, starting at
 * offsets[index]. Each character is XORed with a key byte and a PageIndexLoader.lookup value, both
 * chosen by its position modulo 4. When PageIndexLoader.missing() is true, the class name, an
 * underscore and the index are returned instead.
 */
package unnamed;

public final class StringDecoder43 {

    private static final char[] chars = new char[] {};

    private static final int[] offsets = new int[] {0, 4, 16, 25, 36};

    private static final int[] lengths = new int[] {};

    private static final byte[] key = new byte[] {};

    public static String decryptString(int index) {
        if (PageIndexLoader.missing()) {
            return "StringDecoder43_" + index;
        }
        int offset = StringDecoder43.offsets[index];
        int length = StringDecoder43.lengths[index];
        char[] decrypted = new char[length];
        for (int i = 0; i < length; i++) {
            decrypted[i] = (char) (StringDecoder43.chars[offset + i] ^ (key[i % 4] & 0xFF) ^ PageIndexLoader.lookup(i % 4 + 111));
        }
        return new String(decrypted);
    }
}
