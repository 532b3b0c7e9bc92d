/*
 * Builds a string for an index by XOR-ing stored chars with a five-byte repeating key and values
 * from PageIndexLoader, or returns a placeholder name.
 */
package unnamed;

public final class FiveByteKeyStringTable {
    private static final char[] chars = new char[0];
    private static final int[] offsets = new int[]{0, 6, 13, 19, 24};
    private static final int[] lengths = new int[0];
    private static final byte[] keys = new byte[0];

    public static String decodeString(int idx) {
        if (PageIndexLoader.missing()) {
            // Placeholder is the class name plus the index, e.g. idx 3 gives
            // FiveByteKeyStringTable_3.
            return "FiveByteKeyStringTable_" + idx;
        }
        int offset = offsets[idx];
        int len = lengths[idx];
        char[] result = new char[len];
        for (int i = 0; i < len; i++) {
            // The key cycles every five chars and the lookup index runs from 20 to 24, e.g. i=7
            // uses keys[2] and lookup(22); masking with 0xFF keeps the key byte from 0 to 255.
            result[i] = (char) (chars[offset + i] ^ ((keys[i % 5] & 0xFF) ^ PageIndexLoader.lookup(20 + i % 5)));
        }
        return new String(result);
    }
}
