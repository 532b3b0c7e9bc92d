/*
 * Rebuilds five strings, at indices 0 to 4, from one packed char array: offsets and lengths pick
 * each slice, and every char is XORed with a repeating 8-byte key and a value from
 * PageIndexLoader.lookup. When PageIndexLoader.missing() is true, a placeholder made of the class
 * name and index is returned instead.
 */
package unnamed;

public final class StringTable3 {

   private static final char[] encryptedChars;
   private static final int[] offsets;
   private static final int[] lengths;
   private static final byte[] xorKey;

   static {
      // The slices tile the array with no gap: each offset is the previous offset plus its length,
      // ending at 40.
      offsets = new int[]{0, 9, 12, 22, 28};
      lengths = new int[]{9, 3, 10, 6, 12};
      encryptedChars = new char[]{
         '\u00E3', '\u00DA', 'X', '\u00ED', '\u00D5', '\u00A3', '0', '`', '\u00AF',
         '\u00FF', '\u00DA', 'E', '\u00D9', '\u00DC', 'J', '\u00C4', '\u00A6', '\u00B3', '#', '~', '\u00EC',
         '\u00DB', '\u00FB', '\u00D2', '^', '\u00A5', '\u0096', '\u00B5', '\u00DC', '\u00DC', 'G', '\u00E4',
         '\u00D5', '\u0095', '#', '~', '\u00E2', '\u00DA', '@', '\u00ED'};
      xorKey = new byte[]{-106, 116, -70, -36, 99, 126, -36, -46};
   }

   public static String decodeString(int index) {
      if (PageIndexLoader.missing()) {
         return "StringTable3_" + index;
      }
      int offset = offsets[index];
      int len = lengths[index];
      char[] out = new char[len];

      for (int i = 0; i < len; i++) {
         // Both masks use i modulo 8, so char 9 of a slice uses key byte 1 and lookup(12); & 0xFF
         // makes a negative key byte count as 0 to 255, e.g. -1 as 255.
         out[i] = (char) (encryptedChars[offset + i] ^ (xorKey[i % xorKey.length] & 0xFF) ^ PageIndexLoader.lookup(11 + (i % xorKey.length)));
      }
      return new String(out);
   }
}
