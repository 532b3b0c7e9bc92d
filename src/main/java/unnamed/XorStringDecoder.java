/*
 * Rebuilds a string by index from packed character, key and length tables. Each character is XORed
 * with a key byte chosen by its position modulo 4, combined with a value from PageIndexLoader.
 * When PageIndexLoader reports missing, a placeholder made from the class name and the index is
 * returned instead.
 */
package unnamed;

public final class XorStringDecoder {
   private static final char[] chars = new char[0];
   private static final byte[] keys = new byte[0];
   private static final int[] lengths = new int[0];
   private static final int[] offsets = new int[]{0, 5, 13, 19, 29};

   public static String decode(int index) {
      if (PageIndexLoader.missing()) {
         return "XorStringDecoder_" + index;
      }
      int offset = offsets[index];
      int length = lengths[index];
      char[] result = new char[length];

      for(int i = 0; i < length; ++i) {
         char encoded = chars[offset + i];
         int keyIndex = i % 4;
         result[i] = (char)(encoded ^ (keys[keyIndex] & 0xff ^ PageIndexLoader.lookup(keyIndex + 55)));
      }

      return new String(result);
   }
}
