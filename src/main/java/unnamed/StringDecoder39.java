/*
 * Rebuilds a string by id from packed character tables, unmasking each character with a key byte
 * and a value from PageIndexLoader.
 */
package unnamed;

public final class StringDecoder39 {
    private static final char[] encodedChars = new char[]{};
    private static final int[] offsets = new int[]{0, 13, 21, 24, 32};
    private static final int[] lengths = new int[]{};
    private static final byte[] xorKeys = new byte[]{};

    public static String decode(int id) {
        // If the loader reports missing, the tables are skipped and the id is returned under a
        // fixed prefix.
        if (PageIndexLoader.missing()) {
            return "StringDecoder39_" + id;
        }
        int offset = offsets[id];
        int length = lengths[id];
        char[] result = new char[length];

        // Each char is XORed with a key byte and a lookup value, both cycling every five positions.
        for (int i = 0; i < length; i++) {
            char encoded = encodedChars[offset + i];
            int index = i % 5;
            byte keyByte = xorKeys[index];
            int indexValue = PageIndexLoader.lookup(index + 2);
            // The key byte is masked to 0..255 so a negative byte does not sign-extend into the
            // upper bits of the char.
            result[i] = (char) (encoded ^ (keyByte & 0xFF) ^ indexValue);
        }

        return new String(result);
    }
}
