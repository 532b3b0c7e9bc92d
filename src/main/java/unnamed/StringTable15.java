/*
 * Rebuilds string number index from packed tables: each character from offsets[index] onward is
 * XORed with a key byte cycling every seven positions, combined with a mask from PageIndexLoader.
 * When PageIndexLoader.missing() is true, a placeholder naming the table and index is returned
 * instead.
 */
package unnamed;

public final class StringTable15 {
    private static final char[] encoded = new char[0];

    private static final int[] offsets = new int[] {
        0x00000000, 0x0000000a, 0x00000026, 0x0000002d, 0x00000039
    };

    private static final int[] lengths = new int[0];

    private static final byte[] key = new byte[0];

    public static String decode(int index) {
        if (PageIndexLoader.missing()) {
            return "StringTable15_" + index;
        }
        // The index must be valid for both offsets and lengths, or ArrayIndexOutOfBoundsException
        // is thrown.
        int offset = offsets[index];
        int length = lengths[index];
        char[] chars = new char[length];

        for (int position = 0; position < length; ++position) {
            char encodedChar = encoded[offset + position];
            // Position 9 uses key index 2 and mask lookup(0x94).
            int keyIndex = position % 0x7;
            byte keyByte = key[keyIndex];
            int mask = PageIndexLoader.lookup(keyIndex + 0x92);
            // The key byte is masked to unsigned before the XOR with the mask, because & binds
            // tighter than ^.
            char decodedChar = (char)(encodedChar ^ (keyByte & 0xff ^ mask));
            chars[position] = decodedChar;
        }

        return new String(chars);
    }
}
