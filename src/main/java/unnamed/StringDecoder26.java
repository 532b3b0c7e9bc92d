/*
 * Builds a string for an index from a shared char table. offsets gives where it starts and lengths
 * how many chars it has, and each char is XORed with a key byte from a four-entry cycle mixed with
 * a PageIndexLoader.lookup value. When PageIndexLoader.missing() is true, a placeholder made of
 * the class name and the index is returned instead.
 */
package unnamed;

public final class StringDecoder26 {
    private static final char[] chars = new char[]{};

    private static final int[] offsets = new int[]{0, 13, 17, 19, 25};

    private static final int[] lengths = new int[]{};

    private static final byte[] keyBytes = new byte[]{};

    public static String decode(int index) {
        if (PageIndexLoader.missing()) {
            return "StringDecoder26_" + index;
        }
        int start = offsets[index];
        int len = lengths[index];
        char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            char c = chars[start + i];
            int keyIndex = i % 4;
            byte key = keyBytes[keyIndex];
            int realKey = (PageIndexLoader.lookup(keyIndex + 52) ^ (key & 0xFF));
            out[i] = (char) (c ^ realKey);
        }
        return new String(out);
    }
}
