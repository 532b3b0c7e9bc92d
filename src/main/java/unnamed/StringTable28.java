/*
 * Turns a table index into a string by XOR-ing stored chars with a repeating key. When
 * PageIndexLoader.missing() is true, the tables are skipped and the class name joined with the
 * index is returned, so index 3 gives StringTable28_3.
 */
package unnamed;

public final class StringTable28 {
    private static final int[] offsets = { 0, 0x0D, 0x18, 0x1E, 0x30 };
    private static final int[] lengths = {};
    private static final byte[] keys = {};

    private static final char[] chars = {};

    // Decodes an obfuscated string from the table.
    public static String decode(int tableIndex) {
        if (PageIndexLoader.missing()) {
            return "StringTable28_" + tableIndex;
        }
        int offset = offsets[tableIndex];
        int length = lengths[tableIndex];
        char[] decodedChars = new char[length];

        for (int i = 0; i < length; i++) {
            char encodedChar = chars[offset + i];
            int keyByte = keys[i % 7] & 0xFF;
            // The key position cycles every 7 chars, and each key byte is mixed with
            // PageIndexLoader.lookup at 122 plus that position, so chars 0 and 7 use the same key.
            int transformedKey = keyByte ^ PageIndexLoader.lookup(i % 7 + 122);
            decodedChars[i] = (char) (encodedChar ^ transformedKey);
        }

        return new String(decodedChars);
    }
}
