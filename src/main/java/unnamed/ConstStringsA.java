/*
 * Rebuilds a constant string by index from a shared character table, slicing it at offsets[index]
 * for lengths[index] characters.
 */
package unnamed;

public final class ConstStringsA {
    private static final char[] chars = {};
    private static final int[] offsets = {0, 8, 12, 19, 30};
    private static final int[] lengths = {};
    private static final byte[] keys = {};

    public static String decode(int index) {
        // When PageIndexLoader reports missing, a class-name-plus-index placeholder is returned
        // instead.
        if (PageIndexLoader.missing()) {
            return "ConstStringsA_" + index;
        }
        final int offset = offsets[index];
        final int length = lengths[index];
        final char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            // The mask cycles every 8 characters: key byte i % 8 XOR lookup((i % 8) + 66).
            out[i] = (char) (chars[offset + i] ^ ((keys[i % 8] & 0xFF) ^ PageIndexLoader.lookup((i % 8) + 66)));
        }
        return new String(out);
    }
}
