/*
 * Turns a slot number into a string by XOR-ing stored chars with an eight-byte key mixed with
 * PageIndexLoader.lookup values, or returns a placeholder naming the slot when PageIndexLoader
 * reports missing.
 */
package unnamed;

public final class EncodedStringTable2 {
    private static final int[] offsets = {0, 2, 8, 19, 37};
    private static final int[] lengths = {};
    private static final char[] chars = {};
    private static final byte[] key = {};

    public static String decode(int slot) {
        if (PageIndexLoader.missing()) {
            return "EncodedStringTable2_" + slot;
        }
        int start = offsets[slot];
        // offsets gives where the slot's chars begin in chars and lengths how many to read.
        int end = lengths[slot];
        char[] buffer = new char[end];
        for (int i = 0; i < end; i++) {
            char raw = chars[start + i];
            // The lookup index starts at 0xFD here, so i = 9 uses key[1] with lookup(0xFE).
            int keyByte = (key[i % 8] & 0xFF) ^ PageIndexLoader.lookup(i % 8 + 0xFD);
            buffer[i] = (char) (raw ^ keyByte);
        }
        return new String(buffer);
    }
}
