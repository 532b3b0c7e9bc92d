/*
 * Rebuilds a string by index: the char at offsets[index] + i is XORed with
 * PageIndexLoader.lookup(101 + i % 7) and keys[i % 7]. When PageIndexLoader.missing() is true, the
 * class name plus the index comes back instead.
 */
package unnamed;

public final class StringDecryptor4 {
    private static final char[] chars = {};
    private static final int[] offsets = {0, 9, 12, 19, 22};
    private static final int[] lengths = {};
    private static final byte[] keys = {};

    public static String decode(int index) {
        if (PageIndexLoader.missing()) {
            return "StringDecryptor4_" + index;
        }
        int offset = offsets[index];
        int length = lengths[index];
        char[] result = new char[length];

        for (int i = 0; i < length; i++) {
            char encryptedChar = chars[offset + i];
            int keyAndIndex = PageIndexLoader.lookup(101 + (i % 7));
            byte keyByte = keys[i % 7];
            // The key byte is masked with 0xFF so that a negative byte does not sign-extend before
            // the XOR.
            result[i] = (char) (encryptedChar ^ (keyAndIndex ^ (keyByte & 0xFF)));
        }

        return new String(result);
    }
}
