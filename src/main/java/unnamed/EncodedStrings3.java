/*
 * Returns strings by index from packed tables: offsets and lengths pick a slice of the shared char
 * table, and get unmasks each char with a repeating five-byte key.
 */
package unnamed;

public final class EncodedStrings3 {

    private static final char[] chars;
    private static final int[] lengths;
    private static final byte[] keys;
    private static final int[] offsets;

    // 由底层字符数组、偏移量数组、长度数组、密钥数组 解密出字符串
    public static String get(int index) {
        if (PageIndexLoader.missing()) {
            // When PageIndexLoader reports missing, the index is returned inside a readable
            // placeholder and no tables are read.
            return "EncodedStrings3_" + index;
        }
        int offset = offsets[index];
        int length = lengths[index];
        char[] result = new char[length];

        int char_index = 0;
        while (char_index < length) {
            char aChar = chars[offset + char_index];
            // The position mod 5 picks both the key byte and the lookup slot, 145 to 149, so the
            // mask repeats every five chars; masking with 255 keeps negative key bytes in 0..255.
            byte key = keys[char_index % 5];
            result[char_index] = (char) (aChar ^ ((key & 255) ^ PageIndexLoader.lookup(char_index % 5 + 145)));
            char_index++;
        }
        return new StringBuilder().append(result).toString();

    }

    static {
        chars = new char[]{};
        offsets = new int[]{0, 7, 15, 18, 32};
        lengths = new int[]{};
        keys = new byte[]{};
    }
}
