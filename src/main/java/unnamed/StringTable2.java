/*
 * Recovers a table entry by index, using offsets and lengths to pick its span in chars and then
 * undoing the per-character XOR.
 */
package unnamed;

public final class StringTable2 {
   private static final char[] chars = new char[0];
   private static final int[] offsets = new int[]{0, 5, 31, 38, 49};
   private static final int[] lengths = new int[0];
   private static final byte[] key = new byte[0];

   // Each character is XORed with a repeating six-byte key mixed with a derived byte.
   public static String decodeString(int index) {
      // When PageIndexLoader reports missing, index 3 yields "StringTable2_3" without reading the
      // tables.
      if (PageIndexLoader.missing()) {
         return "StringTable2_" + index;
      }
      // An index outside offsets throws ArrayIndexOutOfBoundsException.
      int start = offsets[index];
      int length = lengths[index];
      char[] decoded = new char[length];

      for(int i = 0; i < length; ++i) {
         char encoded = chars[start + i];
         int keyIndex = i % 6;
         decoded[i] = (char)(encoded ^ (key[keyIndex] & 0xff ^ PageIndexLoader.lookup(218 + keyIndex)));
      }

      return new String(decoded);
   }
}
