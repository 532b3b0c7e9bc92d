/*
 * Builds a string for an index by XOR-ing stored chars with a six-byte repeating key and values
 * from PageIndexLoader, or returns a placeholder name.
 */
package unnamed;

public final class SixByteKeyStringTable {
    private static final char[] chars = new char[0];
    private static final int[] offsets = new int[]{0, 10, 25, 53, 84};
    private static final int[] lengths = new int[0];
    private static final byte[] keys = new byte[0];

    public static String decodeString(int idx) {
        if (PageIndexLoader.missing()) {
            // Placeholder is the class name plus the index, e.g. idx 2 gives
            // SixByteKeyStringTable_2.
            return "SixByteKeyStringTable_" + idx;
        }
        int offset = offsets[idx];
        int len = lengths[idx];
        char[] result = new char[len];
        for (int i = 0; i < len; i++) {
            // The key cycles every six chars and the lookup index runs from 164 to 169, e.g. i=8
            // uses keys[2] and lookup(166); masking with 0xFF keeps the key byte from 0 to 255.
            result[i] = (char) (chars[offset + i] ^ ((keys[i % 6] & 0xFF) ^ PageIndexLoader.lookup(164 + i % 6)));
        }
        return new String(result);
    }
}
