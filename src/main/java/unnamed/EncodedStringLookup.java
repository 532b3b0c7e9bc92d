/*
 * Turns a slot number into a string by XOR-ing stored chars with an eight-byte key that is itself
 * mixed with PageIndexLoader.lookup values, or returns a placeholder when PageIndexLoader reports
 * missing.
 */
package unnamed;

public final class EncodedStringLookup {
    private static final int[] offsets = {0, 10, 14, 27, 37};
    private static final int[] lengths = {};
    private static final char[] chars = {};
    private static final byte[] key = {};

    public static String decode(int slot) {
        if (PageIndexLoader.missing()) {
            // Placeholder carries the slot, e.g. slot 3 gives EncodedStringLookup_3.
            return "EncodedStringLookup_" + slot;
        }
        int start = offsets[slot];
        int end = lengths[slot];
        char[] buffer = new char[end];
        for (int i = 0; i < end; i++) {
            char raw = chars[start + i];
            // Key position cycles every 8 chars, so i = 9 uses key[1] masked to 0..255 and XORed
            // with lookup(0xFF).
            int keyByte = (key[i % 8] & 0xFF) ^ PageIndexLoader.lookup(i % 8 + 0xFE);
            buffer[i] = (char) (raw ^ keyByte);
        }
        return new String(buffer);
    }
}
