/*
 * Turns an index into a string by unmasking the slice of charData given by offsets and lengths;
 * decodeString is the only entry point.
 */
package unnamed;

public final class StringTable33 {
    private static final char[] charData;
    private static final int[] offsets;
    private static final int[] lengths;
    private static final byte[] keyBytes;

    static {
        int[] offsetValues = {0, 11, 15, 27, 35};
        offsets = offsetValues;
        int[] lengthValues = {};
        lengths = lengthValues;
        byte[] keyValues = {};
        keyBytes = keyValues;
        char[] charValues = {};
        charData = charValues;
    }

    public static String decodeString(int i) {
        // When PageIndexLoader reports missing, the result is the class name plus the index, with
        // no decoding.
        if (PageIndexLoader.missing()) {
            return "StringTable33_" + i;
        }
        int start = offsets[i];
        int length = lengths[i];
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            byte[] key = keyBytes;
            // The key position cycles every five characters, so character 7 uses key byte 2 and
            // lookup(134).
            int keyIndex = index % 5;
            // Each character is XOR-ed with a rotating key byte and a table value
            chars[index] = (char) (charData[start + index] ^ (key[keyIndex] & 0xff ^ PageIndexLoader.lookup(keyIndex + 132)));
        }
        return new String(chars);
    }
}
