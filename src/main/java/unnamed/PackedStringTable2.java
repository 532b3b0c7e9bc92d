/*
 * Returns a placeholder built from the index when PageIndexLoader.missing() is true. Otherwise it
 * rebuilds the string at that index by XOR with a cycling 8-byte key mixed with
 * PageIndexLoader.lookup.
 */
package unnamed;

public final class PackedStringTable2 {
    private static final char[] chars = {};
    private static final int[] offsets = {0, 15, 18, 23, 39};
    private static final int[] lengths = {};
    private static final byte[] key = {};

    public static String decodeString(int index) {
        if (PageIndexLoader.missing()) {
            return "PackedStringTable2_" + index;
        }
        int offset = offsets[index];
        int length = lengths[index];
        char[] buffer = new char[length];
        for (int i = 0; i < length; i++) {
            // The key repeats every 8 chars: char 9 uses key[1] and lookup(125).
            int keyIndex = i % 8;
            buffer[i] = (char) (chars[offset + i]
                    ^ (key[keyIndex] & 0xff ^ PageIndexLoader.lookup(keyIndex + 124)));
        }
        return new String(buffer);
    }
}
