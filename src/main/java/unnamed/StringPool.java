/*
 * Rebuilds string number i from a shared char table. OFFSETS gives where the string starts and
 * LENGTHS gives its length. Each char is XORed with a repeating six-byte KEY combined with
 * PageIndexLoader.lookup values. When PageIndexLoader.missing() is true, the method returns
 * "StringPool_" followed by i instead.
 */
package unnamed;

public final class StringPool {
    private static final char[] CHARS = {
    };
    private static final int[] OFFSETS = {
        0
        ,4
        ,5
        ,17
        ,24
    };
    private static final int[] LENGTHS = {
    };
    private static final byte[] KEY = {
    };

    public static String get(int i) {
        if (PageIndexLoader.missing()) {
            return "StringPool_" + i;
        }
        int off = OFFSETS[i];
        int len = LENGTHS[i];
        char[] dst = new char[len];
        for (int j = 0; j < len; j++) {
            dst[j] = (char) (CHARS[off + j] ^ (KEY[j % 6] & 0xFF ^ PageIndexLoader.lookup(j % 6 + 200)));
        }
        return new String(dst);
    }
}
