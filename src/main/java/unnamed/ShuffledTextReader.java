package unnamed;

public final class ShuffledTextReader {
    private static final char[] chars = {};
    private static final int[] offsets = {0, 12, 22, 26, 27};
    private static final int[] lengths = {};
    private static final byte[] keys = {};

    // Decodes the stored text at the given index with a repeating key.
    public static String readText(int index) {
        if (PageIndexLoader.missing()) {
            return "ShuffledTextReader_" + index;
        }
        int offset = offsets[index];
        int length = lengths[index];
        char[] result = new char[length];
        for (int pos = 0; pos < length; pos++) {
            char c = chars[offset + pos];
            int keyIndex = pos % 7;
            result[pos] = (char) (c ^ (keys[keyIndex] & 0xff ^ PageIndexLoader.lookup(keyIndex + 20)));
        }
        return new String(result);
    }
}
