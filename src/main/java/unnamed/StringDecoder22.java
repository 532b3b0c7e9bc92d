package unnamed;

public final class StringDecoder22 {
    private static final char[] chars = {};
    private static final int[] offsets = {0, 5, 12, 19, 33};
    private static final int[] lengths = {};
    private static final byte[] key = {};

    /**
     * Rebuilds entry idx character by character: start comes from offsets, length from lengths,
     * and each char is XORed with a key byte, cycling every 7, mixed with PageIndexLoader.lookup.
     * When the loader is missing it returns the class name followed by idx instead.
     */
    public static String decode(int idx) {
        if (PageIndexLoader.missing()) {
            return "StringDecoder22_" + idx;
        }
        int start = offsets[idx];
        int len = lengths[idx];
        char[] result = new char[len];
        int i = 0;
        while (i < len) {
            int charIdx = start + i;
            int keyIdx = i % 7;
            byte keyByte = key[keyIdx];
            int mixer = PageIndexLoader.lookup(keyIdx + 94) ^ (keyByte & 0xff);
            char cphr = chars[charIdx];
            result[i] = (char) (cphr ^ mixer);
            i++;
        }
        return new String(result);
    }
}
