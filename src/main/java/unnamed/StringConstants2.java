/*
 * Rebuilds the string at index by taking lengths[index] chars from offsets[index] and XOR-ing each
 * one with a repeating six-byte key and a value from PageIndexLoader.lookup. When PageIndexLoader
 * reports missing, it returns a placeholder made of the class name and the index instead.
 */
package unnamed;

/**
 * Decodes XOR-masked string constants by index.
 */
public final class StringConstants2 {
    private static final char[] chars = {};

    private static final int[] offsets = { 0, 3, 11, 19, 27 };

    private static final int[] lengths = {};

    private static final byte[] keys = {};

    public static String getString(int index) {
        if (PageIndexLoader.missing()) {
            return "StringConstants2_" + index;
        }
        int start = offsets[index];
        int len = lengths[index];
        char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            char c = chars[start + i];
            // The key byte and the lookup slot (53 to 58) both repeat every 6 characters, and &
            // 0xFF reads the signed byte as unsigned.
            int key = keys[i % 6] & 0xFF;
            int rot = PageIndexLoader.lookup(i % 6 + 53);
            out[i] = (char) (c ^ key ^ rot);
        }
        return new String(out);
    }
}
