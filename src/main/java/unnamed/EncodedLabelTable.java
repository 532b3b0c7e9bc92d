/*
 * Turns an entry index into a label string. It returns a placeholder name when PageIndexLoader
 * reports its data missing; otherwise it XORs a slice of the character table with a repeating key.
 */
package unnamed;

public final class EncodedLabelTable {


    private static final char[] chars = {};

    private static final int[] offsets = { 0, 0x0b, 0x11, 0x3b, 0x46 };
    private static final int[] lengths = {};
    private static final byte[] keyBytes = {};


    public static String decode(int index) {
        if (PageIndexLoader.missing()) {
            return "EncodedLabelTable_" + index;
        }
        // offsets gives where each entry starts in chars and lengths gives how many characters it
        // spans; an index outside these arrays throws ArrayIndexOutOfBoundsException.
        int start = offsets[index];
        int len = lengths[index];

        char[] result = new char[len];
        for (int i = 0; i < len; i++) {
            char cipherChar = chars[start + i];
            // the key cycles every 5 chars
            int keyByte = (keyBytes[i % 5] & 0xFF) ^ PageIndexLoader.lookup(34 + (i % 5));
            result[i] = (char) (cipherChar ^ keyByte);
        }
        return new String(result);
    }
}
