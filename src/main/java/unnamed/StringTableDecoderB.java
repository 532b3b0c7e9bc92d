/*
 * Returns a string from a packed char table, where poss gives each entry's start and lens its
 * length. Each char is XORed with a key byte combined with a PageIndexLoader lookup. When
 * PageIndexLoader reports missing, a placeholder made of the class name and the position is
 * returned instead.
 */
package unnamed;

public final class StringTableDecoderB {

    private static final char[] str = {};
    
    private static final int[] poss = { 0, 7, 14, 23, 26 };
    
    private static final int[] lens = {};
    
    private static final byte[] key = {};
    
    public static String decode(int position) {
        if (PageIndexLoader.missing()) {
            return "StringTableDecoderB_" + position;
        }
        final int offset = poss[position];
        final int length = lens[position];
        final char[] buffer = new char[length];
        
        for (int i = 0; i < length; i++) {
            // The key cycles every 8 chars; for example, char 9 uses key[1] and lookup(0x89).
            int keyIndex = i % 8;
            int keyShift = (key[keyIndex] & 0xff) ^ PageIndexLoader.lookup(keyIndex + 0x88);

            buffer[i] = (char) (str[offset + i] ^ keyShift);
        }
        
        return new String(buffer);
    }

}
