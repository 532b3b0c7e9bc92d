/*
 * Looks up a string by index from packed character tables, XORing each char with a repeating key
 * byte combined with a value from PageIndexLoader.lookup. When PageIndexLoader.missing() is true,
 * it returns a placeholder made of the method name and the index instead.
 */
package unnamed;

public final class StringDecoder {

    private static final int[] offsets = new int[]{0, 36, 42, 47, 56};
    private static final int[] lengths = new int[]{};

    private static final byte[] key = new byte[]{};
    private static final char[] chars = new char[]{};

    public static String decode(int index) {
        if (PageIndexLoader.missing()) {
            return "StringDecoder_" + index;
        }
        int offset = offsets[index];
        int size = lengths[index];

        char[] data = new char[size];

        for (int i = 0; i < size; i++) {
            char c = chars[offset + i];
            // The key position cycles with period 6, and the matching lookup slot is 74 plus that
            // position.
            byte b = key[i % 6];

            int v = ((b & 255) ^ PageIndexLoader.lookup(i % 6 + 74));
            data[i] = (char) (c ^ v);
        }

        return new String(data);
    }

    // The second table of this name.
    private static final char[] chars2 = {};
    private static final int[] offsets2 = {0, 8, 15, 20, 26};
    private static final int[] lengths2 = {};
    private static final byte[] key2 = {};

    public static String decode2(int index) {
        if (PageIndexLoader.missing()) {
            return "StringDecoder_decode2_" + index;
        }
        int offset = offsets2[index];
        int len = lengths2[index];
        char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            // Same scheme as decode, with a period of 7 and lookup slots starting at 244.
            int keyByte = (PageIndexLoader.lookup(244 + (i % 7))) ^ (key2[i % 7] & 0xFF);
            out[i] = (char) (chars2[offset + i] ^ keyByte);
        }
        return new String(out);
    }
}
