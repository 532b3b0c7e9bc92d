/*
 * Rebuilds the string at an index by XOR-ing each encoded char with a repeating seven-byte key and
 * a value from PageIndexLoader.lookup. When PageIndexLoader.missing() is true, it returns
 * "StringTable19_" followed by the index instead.
 */
package unnamed;

public final class StringTable19 {

    private static final char[] encoded = {};

    private static final int[] offsets = {0, 11, 18, 21, 32};
    private static final int[] lengths = {};

    private static final byte[] key = {};

    public static String decodeString(int index) {
        if (PageIndexLoader.missing()) {
            return "StringTable19_" + index;
        }
        // offsets give where the string starts in encoded, and lengths give how many chars it has.
        int offset = offsets[index];
        int length = lengths[index];
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            char encodedChar = encoded[offset + i];
            // Both the key byte and the lookup slot repeat every seven chars.
            byte keyByte = key[i % 7];
            char decodedChar = (char)(encodedChar ^ (keyByte & 0xFF) ^ PageIndexLoader.lookup(i % 7 + 243));
            chars[i] = decodedChar;
        }
        return new String(chars);
    }
}
