/*
 * Rebuilds one string from a shared character pool by XOR-ing the slice at offsets[index] with an
 * eight-byte repeating key mixed with PageIndexLoader.lookup(keyIndex + 196). When missing() is
 * true, it returns the class name joined to the index, for example StringTable14_2.
 */
package unnamed;

public final class StringTable14 {
    private static final char[] chars = {};
    private static final int[] offsets = {0, 30, 38, 46, 52};
    private static final int[] lengths = {};
    private static final byte[] xorKey = {};

    public static String decodeString(int index) {
        if (PageIndexLoader.missing()) {
            return "StringTable14_" + index;
        }
        int offset = offsets[index];
        int length = lengths[index];
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            char encodedChar = chars[offset + i];
            int keyIndex = i % 8;
            result[i] = (char) (encodedChar ^ (xorKey[keyIndex] & 0xFF ^ PageIndexLoader.lookup(keyIndex + 196)));
        }
        return new String(result);
    }
}
