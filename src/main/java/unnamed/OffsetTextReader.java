/*
 * Returns a stored string by index. Each character is rebuilt by XOR with one of eight key bytes
 * combined with a value from PageIndexLoader. When the loader reports its data missing, it returns
 * a placeholder made from the class name and the index.
 */
package unnamed;

public final class OffsetTextReader {
    private static final char[] chars = {};
    private static final int[] offsets = {0, 7, 12, 13, 45};
    private static final int[] lengths = {};
    private static final byte[] keys = {};

    // Decodes the stored text at the given index with a repeating key.
    public static String readText(int index) {
        if (PageIndexLoader.missing()) {
            return "OffsetTextReader_" + index;
        }
        int offset = offsets[index];
        int length = lengths[index];
        char[] result = new char[length];
        for (int pos = 0; pos < length; pos++) {
            char c = chars[offset + pos];
            // Key bytes repeat every eight characters, and lookup indexes 240 to 247 pair with
            // them.
            int keyIndex = pos % 8;
            result[pos] = (char) (c ^ (keys[keyIndex] & 0xff ^ PageIndexLoader.lookup(keyIndex + 240)));
        }
        return new String(result);
    }
}
