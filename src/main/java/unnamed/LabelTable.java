/*
 * Maps a table index to a string. When PageIndexLoader.missing() holds it returns "LabelTable_"
 * plus the index; otherwise it unmasks the stored characters by XOR.
 */
package unnamed;

public final class LabelTable {

    private static final char[] encoded = {};
    private static final int[] offsets = {0, 8, 10, 18, 26};
    private static final int[] lengths = {};
    private static final byte[] keys = {};

    public static String decode(int index) {
        if (PageIndexLoader.missing()) {
            return "LabelTable_" + index;
        }
        int start = offsets[index];
        int length = lengths[index];
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            // Each character is XORed with keys[i % 8] and with PageIndexLoader.lookup(174 + i %
            // 8), so both masks repeat every eight characters.
            int keyIndex = i % 8;
            int terminatorByte = PageIndexLoader.lookup(keyIndex + 174);
            int keyByte = 0xFF & keys[keyIndex];
            result[i] = (char) (encoded[start + i] ^ (keyByte ^ terminatorByte));
        }
        return new String(result);
    }
}
