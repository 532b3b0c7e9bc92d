/*
 * Returns a string by index. If PageIndexLoader.missing() reports true, it returns a placeholder
 * built from the class name and the index; otherwise it reads lengths[i] chars starting at
 * offsets[i] and decodes each one.
 */
package unnamed;

public final class StringTable35 {
    private static final char[] chars = {};
    private static final int[] offsets = {0, 6, 15, 26, 40};
    private static final int[] lengths = {};
    private static final byte[] keyBytes = {};

    // XORs each stored char with a rolling five-byte key mixed with a looked-up value.
    public static String decode(int i) {
        if (PageIndexLoader.missing()) {
            return "StringTable35_" + i;
        }
        int offset = offsets[i];
        int length = lengths[i];
        char[] buf = new char[length];
        for (int j = 0; j < length; j++) {
            int idx = offset + j;
            // k cycles from 0 to 4, so both the key byte and the lookup argument (221 to 225)
            // repeat every five chars.
            int k = j % 5;
            byte[] bArr = keyBytes;
            buf[j] = (char) (chars[idx] ^ ((bArr[k] & 255) ^ PageIndexLoader.lookup(k + 221)));
        }
        return new String(buf);
    }
}
