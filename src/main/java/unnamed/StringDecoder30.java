/*
 * Builds a string for an index. When PageIndexLoader.missing() is true, decode returns the
 * placeholder "StringDecoder30_" plus the index. Otherwise it takes lengths[index] chars from
 * encodedChars starting at offsets[index] and XORs each with a key byte and a
 * PageIndexLoader.lookup value.
 */
package unnamed;

public final class StringDecoder30 {
    private static final char[] encodedChars = {};
    private static final int[] offsets = {0, 9, 32, 39, 40};
    private static final int[] lengths = {};
    private static final byte[] keyBytes = {};

    public static String decode(int index) {
        if (PageIndexLoader.missing()) {
            return "StringDecoder30_" + index;
        }
        int offset = offsets[index];
        int length = lengths[index];
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            char encodedChar = encodedChars[offset + i];
            byte[] key = keyBytes;
            // The key repeats every four characters, and the same i % 4 selects both the key byte
            // and the lookup slot, from 228 to 231.
            int keyByte = i % 4;
            // Since & binds tighter than ^, the key byte is masked to 0-255 first and then XORed
            // with the lookup value and the encoded char.
            result[i] = (char) (encodedChar ^ (key[keyByte] & 0xFF ^ PageIndexLoader.lookup(keyByte + 228)));
        }
        return new String(result);
    }
}
