/*
 * Returns an indexed string from a character table. offsets[index] and lengths[index] choose the
 * slice. Each char is XORed with a key byte that repeats every six positions and with
 * PageIndexLoader.lookup of that position plus 188. When PageIndexLoader.missing() is true, it
 * returns a placeholder such as "StringTable8_3".
 */
package unnamed;

public final class StringTable8 {
   private static final char[] chars = new char[]{};
   private static final int[] offsets = new int[]{0, 10, 23, 31, 47};
   private static final int[] lengths = new int[]{};
   private static final byte[] key = new byte[]{};

   public static String decode(int index) {
      if (PageIndexLoader.missing()) {
         return "StringTable8_" + index;
      }
      int offset = offsets[index];
      int length = lengths[index];
      char[] result = new char[length];

      for(int i = 0; i < length; ++i) {
         char encoded = chars[offset + i];
         byte[] keyBytes = key;
         int keyIndex = i % 6;
         // & binds tighter than ^, so the key byte is first masked to 0..255 and then XORed with
         // the char and the lookup value.
         result[i] = (char)(encoded ^ keyBytes[keyIndex] & 255 ^ PageIndexLoader.lookup(keyIndex + 188));
      }

      return new String(result);
   }
}
