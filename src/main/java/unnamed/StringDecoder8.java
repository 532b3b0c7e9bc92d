/*
 * Turns an index into a string. When PageIndexLoader.missing() is true, it returns StringDecoder8_
 * followed by the index. Otherwise it reads lengths[i] chars starting at offsets[i] and XORs each
 * one with a key byte that cycles every six chars, mixed with PageIndexLoader.lookup.
 */
package unnamed;

public final class StringDecoder8 {
    private static final byte[] keyBytes = {};
    private static final char[] encodedChars = {};
    private static final int[] offsets = {0, 16, 21, 26, 33};
    private static final int[] lengths = {};

    public static String decode(int i) {
        if (PageIndexLoader.missing()) {
            return "StringDecoder8_" + i;
        }
        int offset = offsets[i];
        int length = lengths[i];
        char[] result = new char[length];
        for (int j = 0; j < length; j++) {
            // keyIdx runs from 0 to 5, so lookup sees indices 195 to 200.
            int keyIdx = j % 6;
            result[j] = (char) (encodedChars[offset + j] ^ (keyBytes[keyIdx] & 0xFF ^ PageIndexLoader.lookup(keyIdx + 195)));
        }
        return new String(result);
    }
}
