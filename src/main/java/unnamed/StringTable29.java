/*
 * Turns a table index into a string by XOR-ing stored chars with a repeating key. When
 * PageIndexLoader.missing() is true, the tables are skipped and the class name joined with the
 * index is returned, so index 2 gives StringTable29_2.
 */
package unnamed;

public final class StringTable29 {
    private static final int[] offsets = { 0, 0x11, 0x23, 0x29, 0x77 };
    private static final int[] lengths = {};
    private static final byte[] keys = {};

    private static final char[] chars = {};

    // Decodes an obfuscated string from the table.
    public static String decode(int index) {
        if (PageIndexLoader.missing()) {
            return "StringTable29_" + index;
        }
        int offset = offsets[index];
        int length = lengths[index];
        char[] decodedChars = new char[length];
        
        for (int i = 0; i < length; i++) {
            char encodedChar = chars[offset + i];
            int keyByte = keys[i % 4] & 0xFF;
            // The key position cycles every 4 chars, and each key byte is mixed with
            // PageIndexLoader.lookup at 36 plus that position, so chars 0 and 4 use the same key.
            int transformedKey = keyByte ^ PageIndexLoader.lookup(i % 4 + 36);
            decodedChars[i] = (char) (encodedChar ^ transformedKey);
        }
        
        return new String(decodedChars);
    }
}
