/*
 * Rebuilds a string at run time from packed tables. OFFSETS gives where entry n starts in CHARS
 * and LENGTHS gives its length. Each character is XORed with a six-byte cycling KEY byte, combined
 * with a PageIndexLoader lookup value. When PageIndexLoader reports missing, a placeholder name is
 * returned instead.
 */
package unnamed;

public final class StringDecoder7 {
    private static final char[] CHARS = {};
    private static final int[] OFFSETS = {0, 4, 8, 26, 30};
    private static final int[] LENGTHS = {};
    private static final byte[] KEY = {};

    // XOR-decodes the n-th entry of the packed character table.
    public static String decode(final int n) {
        if (PageIndexLoader.missing()) {
            return "StringDecoder7_" + n;
        }
        final int n2 = StringDecoder7.OFFSETS[n];
        final int n3 = StringDecoder7.LENGTHS[n];
        final char[] array = new char[n3];
        for (int i = 0; i < n3; ++i) {
            array[i] = (char)(StringDecoder7.CHARS[n2 + i] ^ (StringDecoder7.KEY[i % 6] & 0xFF ^ PageIndexLoader.lookup(i % 6 + 215)));
        }
        return new String(array);
    }
}
