/*
 * Rebuilds the string at index by taking lengths[index] chars from offsets[index] and XOR-ing each
 * one with a repeating four-byte key and a value from PageIndexLoader.lookup. When PageIndexLoader
 * reports missing, it returns a placeholder made of the class name and the index instead.
 */
package unnamed;

/**
 * Decodes XOR-masked string constants by index.
 */
public final class ResourceStrings {
    private static final char[] chars = {};

    private static final int[] offsets = { 0, 6, 31, 42, 51 };

    private static final int[] lengths = {};

    private static final byte[] keys = {};

    public static String getString(int index) {
        if (PageIndexLoader.missing()) {
            return "ResourceStrings_" + index;
        }
        int start = offsets[index];
        int len = lengths[index];
        char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            char c = chars[start + i];
            // The key byte and the lookup slot (80 to 83) both repeat every 4 characters, and &
            // 0xFF reads the signed byte as unsigned.
            int key = keys[i % 4] & 0xFF;
            int rot = PageIndexLoader.lookup(i % 4 + 80);
            out[i] = (char) (c ^ key ^ rot);
        }
        return new String(out);
    }
}
