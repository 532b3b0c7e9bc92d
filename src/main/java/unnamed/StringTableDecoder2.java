/*
 * Rebuilds string idx from a shared char table. It takes length chars from the offset for that
 * index and XORs each with a key byte, cycling through four keys, and with a value from
 * PageIndexLoader.lookup. When PageIndexLoader reports it is missing, a placeholder naming the
 * index is returned instead.
 */
package unnamed;

public final class StringTableDecoder2
{
    private static final char[] chars = {};
    private static final int[] offsets = {0, 11, 14, 54, 59};
    private static final int[] lengths = {};
    private static final byte[] keys = {};

    public static String decodeString(int idx)
    {
        if (PageIndexLoader.missing()) {
            return "StringTableDecoder2_" + idx;
        }
        int offset = offsets[idx];
        int length = lengths[idx];
        char[] decoded = new char[length];
        for (int i = 0; i < length; i++) {
            char encodedChar = chars[offset + i];
            byte key = keys[i % 4];
            char decryptionKey = (char)(key & 0xFF);
            int resourceValue = PageIndexLoader.lookup(i % 4 + 71);
            decoded[i] = (char)(encodedChar ^ (decryptionKey ^ (char)resourceValue));
        }
        return new String(decoded);
    }
}
