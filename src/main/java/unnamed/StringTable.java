/*
 * Returns strings by index from a table of encoded characters, using per-index offsets and
 * lengths. Each character is XORed with one of four key bytes and a value from PageIndexLoader,
 * both cycling with position modulo 4. When PageIndexLoader reports missing, a placeholder naming
 * the index is returned instead.
 */
package unnamed;

public final class StringTable {
    /** decoded strings kept by index (ActionTask6 kind 6 reads the holder; its value starts empty) */
    public static final Holder<android.util.SparseArray<String>> cache = new Holder<>();

    static {
        cache.value = new android.util.SparseArray<>();
    }

    private static final char[] encodedChars = new char[] {};

    private static final int[] offsets = new int[] {0, 12, 20, 29, 43};

    private static final int[] lengths = new int[] {};

    private static final byte[] key = new byte[] {};

    public static String decryptString(int index) {
        if (PageIndexLoader.missing()) {
            return "StringTable_" + index;
        }
        int offset = offsets[index];
        int length = lengths[index];

        char[] decryptedChars = new char[length];

        for (int i = 0; i < length; i++) {
            decryptedChars[i] = (char) (encodedChars[offset + i] ^ (key[i % 4] & 0xFF) ^ PageIndexLoader.lookup(i % 4 + 19));
        }

        return new String(decryptedChars);
    }
}
