/*
 * Maps an index to a string. When PageIndexLoader.missing() is true, it returns the class name
 * followed by the index. Otherwise each char from offsets[index] onward is XORed with a key byte,
 * cycled over five positions, and combined with a PageIndexLoader lookup.
 */
package unnamed;

public final class XorStringDecoder2 {
    private static final char[] encodedChars = new char[0];
    private static final int[] offsets = {0, 35, 54, 58, 63};
    private static final int[] lengths = new int[0];
    private static final byte[] key = new byte[0];

    public static String decodeString(int index) {
        if (PageIndexLoader.missing()) {
            return "XorStringDecoder2_" + index;
        }
        int offset = offsets[index];
        int length = lengths[index];
        char[] out = new char[length];
        for (int i = 0; i < length; ++i) {
            char c = encodedChars[offset + i];
            byte k = key[i % 5];
            out[i] = (char) (c ^ (0xff & k ^ PageIndexLoader.lookup(169 + (i % 5))));
        }
        return new String(out);
    }
}
