/*
 * Rebuilds a string by index: when PageIndexLoader.missing() it returns a placeholder holding the
 * index, otherwise it XORs each stored char with a key byte combined with a PageIndexLoader.lookup
 * value.
 */
package unnamed;

public final class StringDecryptor2 {
    private static final char[] encodedChars = {};


    private static final int[] offsets = {0, 5, 12, 19, 22};
    private static final int[] lengths = {};

    private static final byte[] key = {};


    public static String decode(int index) {
        if (PageIndexLoader.missing()) {
            return "StringDecryptor2_" + index;
        }
        int offset = offsets[index];
        int length = lengths[index];
        char[] chars = new char[length];

        for (int i = 0; i < length; i++) {
            char encoded = encodedChars[offset + i];
            // Key bytes repeat every 4 characters, and the lookup index runs from 93 to 96 in step
            // with them.
            byte keyByte = key[i % 4];
            int obfuscatedKey = (keyByte & 0xff) ^ PageIndexLoader.lookup(i % 4 + 93);
            chars[i] = (char) (encoded ^ obfuscatedKey);
        }

        return new String(chars);
    }
}
