/*
 * Rebuilds a string by index: the char at offsets[index] + i is XORed with
 * PageIndexLoader.lookup(124 + i % 4) and keys[i % 4]. When PageIndexLoader.missing() is true, the
 * class name plus the index comes back instead.
 */
package unnamed;

public final class StringDecryptor22 {
    private static final char[] chars = {};
    private static final int[] offsets = {0, 15, 25, 36, 55};
    private static final int[] lengths = {};
    private static final byte[] keys = {};

    public static String decode(int index) {
        if (PageIndexLoader.missing()) {
            return "StringDecryptor22_" + index;
        }
        int offset = offsets[index];
        int length = lengths[index];
        char[] result = new char[length];

        for (int i = 0; i < length; i++) {
            char encryptedChar = chars[offset + i];
            int keyAndIndex = PageIndexLoader.lookup(124 + (i % 4));
            byte keyByte = keys[i % 4];
            // The key byte is masked with 0xFF so that a negative byte does not sign-extend before
            // the XOR.
            result[i] = (char) (encryptedChar ^ (keyAndIndex ^ (keyByte & 0xFF)));
        }

        return new String(result);
    }
}
