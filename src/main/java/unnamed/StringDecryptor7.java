/*
 * Builds a string by index: offsets and lengths select a slice of chars, and each char is XORed
 * with a key byte combined with PageIndexLoader.lookup, both chosen by position modulo 6. When
 * PageIndexLoader.missing() is true, it returns a placeholder that contains the index instead.
 */
package unnamed;

/**
 * An object that handles XOR decryption and provides constant data.
 */
public final class StringDecryptor7
{
    private static final char[] chars = new char[] {};
    private static final int[] offsets = new int[] { 0, 954, 963, 972, 989 };
    private static final int[] lengths = new int[] {};
    private static final byte[] keys = new byte[] {};

    // Returns the decrypted string
    public static String decrypt(int index) {
        if (PageIndexLoader.missing()) {
            return "StringDecryptor7_" + index;
        }
        int offset = offsets[index];
        int length = lengths[index];
        char[] decryptedChars = new char[length];
        for (int i = 0; i < length; ++i) {
            char x = chars[offset + i];
            int parity = (StringDecryptor7.keys[i % 6] & 0xFF) ^ PageIndexLoader.lookup(i % 6 + 219);
            decryptedChars[i] = (char)(x ^ parity);
        }
        return new String(decryptedChars);
    }
}
