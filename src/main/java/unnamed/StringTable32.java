/*
 * Returns a string by index. When PageIndexLoader.missing() is true it gives "StringTable32_"
 * followed by the index; otherwise it reads lengths[index] chars from encodedChars starting at
 * offsets[index] and XORs each with keys[i % 4] combined with PageIndexLoader.lookup(103 + i % 4).
 */
package unnamed;

public final class StringTable32 {
    private static final char[] encodedChars = {};
    private static final int[] offsets = {
            0, 13, 18, 24, 27
    };
    private static final int[] lengths = {};
    private static final byte[] keys = {};

    public static String decodeString(int index) {
        if (PageIndexLoader.missing()) {
            return "StringTable32_" + index;
        }
        int offset = offsets[index];
        int length = lengths[index];
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            char encodedChar = encodedChars[offset + i];
            byte keyByte = keys[i % 4];
            int mixedKey = PageIndexLoader.lookup(103 + (i % 4)) ^ (keyByte & 0xFF);
            char decodedChar = (char) (encodedChar ^ mixedKey);
            result[i] = decodedChar;
        }
        return new String(result);
    }

}
