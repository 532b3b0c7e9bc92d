/*
 * Rebuilds a string by index from a character table: offsets and lengths locate its characters,
 * and each one is XORed with a key byte combined with a value from PageIndexLoader. When
 * PageIndexLoader reports missing, a name built from the class name and index is returned instead.
 */
package unnamed;

public final class StringTable6 {
    private static final char[] encodedChars = {};

    private static final int[] offsets = {0, 4, 8, 14, 25};

    private static final int[] lengths = {};

    private static final byte[] xorKey = {};

    public static String decode(int index) {
        if (PageIndexLoader.missing()) {
            return "StringTable6_" + index;
        }
        int start = offsets[index];
        int length = lengths[index];
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            char encrypted = encodedChars[start + i];
            // The key repeats every 8 characters; each key byte is masked to 0-255 and XORed with
            // PageIndexLoader.lookup at 160 plus the key position.
            int keyIndex = i % 8;
            byte key = xorKey[keyIndex];

            char decrypted = (char) (encrypted ^ (key & 0xFF ^ PageIndexLoader.lookup(keyIndex + 160)));
            result[i] = decrypted;
        }
        return new String(result);
    }
}
