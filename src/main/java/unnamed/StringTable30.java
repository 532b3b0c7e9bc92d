/*
 * Returns string i by XOR-combining each stored char with a key byte chosen by position modulo 5
 * and a PageIndexLoader.lookup value. When PageIndexLoader reports missing data, it returns the
 * class name and index instead.
 */
package unnamed;

public final class StringTable30 {
    private static final byte[] keys = {};
    private static final char[] chars = {};
    private static final int[] offsets = {0, 7, 19, 22, 33};
    private static final int[] lengths = {};

    public static String getString(int i) {
        if (PageIndexLoader.missing()) {
            return "StringTable30_" + i;
        }
        int start = offsets[i];
        int length = lengths[i];
        char[] result = new char[length];
        for (int index = 0; index < length; index++) {
            char c = chars[start + index];
            byte[] keyBytes = keys;
            int keyIndex = index % 5;
            result[index] = (char) (c ^ (keyBytes[keyIndex] & 0xff ^ PageIndexLoader.lookup(keyIndex + 168)));
        }
        return new String(result);
    }
}
