/*
 * Rebuilds string n from a shared char table. OFFSETS[n] and LENGTHS[n] select its slice, and each
 * char is XORed with a KEY byte mixed with a value from PageIndexLoader.lookup. When
 * PageIndexLoader.missing() is true, it returns a placeholder made of the class name and n.
 */
package unnamed;

public final class EncryptedStrings2 {

    private static final int[] OFFSETS;
    private static final int[] LENGTHS;
    private static final char[] CHARS;
    private static final byte[] KEY;

    public static String decryptEntry(final int n) {
        if (PageIndexLoader.missing()) {
            return "EncryptedStrings2_" + n;
        }
        final int n2 = EncryptedStrings2.OFFSETS[n];
        final int n3 = EncryptedStrings2.LENGTHS[n];
        final char[] array = new char[n3];
        for (int i = 0; i < n3; ++i) {
            // i % 6 indexes both KEY and the lookup, so for example i = 7 uses KEY[1] and
            // lookup(181).
            final int n4 = i % 6;
            array[i] = (char) (EncryptedStrings2.CHARS[n2 + i] ^ (EncryptedStrings2.KEY[n4]
                                                                         & 0xFF ^ PageIndexLoader
                                                                                .lookup(
                                                                                    180 + n4)));
        }
        return new String(array);
    }

    static {
        OFFSETS = new int[]{0, 6, 19, 47, 64};
        LENGTHS = new int[]{};
        CHARS = new char[]{};
        KEY = new byte[]{};
    }
}
