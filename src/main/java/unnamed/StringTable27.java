/*
 * Rebuilds one string from a packed char table. The index picks an offset and a length, and each
 * char is XORed with a key byte (cycling every 6 positions) combined with PageIndexLoader.lookup
 * at 69 to 74.
 */
package unnamed;

public final class StringTable27 {
   private static final char[] chars = {};
   private static final int[] offsets = {0, 13, 17, 27, 52};
   private static final int[] lengths = {};
   private static final byte[] key = {};

   public static String decryptEntry(int index) {
      // When the loader reports missing, it returns the class name joined with the index instead.
      if (PageIndexLoader.missing()) {
         return "StringTable27_" + index;
      }
      int offset = offsets[index];
      int length = lengths[index];
      char[] result = new char[length];

      for (int position = 0; position < length; position++) {
         char encoded = chars[offset + position];
         int keyIndex = position % 6;
         result[position] = (char) (encoded ^ (key[keyIndex] & 0xff ^ PageIndexLoader.lookup(keyIndex + 69)));
      }

      return new String(result);
   }
}
