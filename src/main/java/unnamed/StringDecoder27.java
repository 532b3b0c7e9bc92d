/*
 * Rebuilds strings by index from one shared character pool. It falls back to a readable
 * placeholder name when PageIndexLoader reports that its lookup data is missing.
 */
package unnamed;

public final class StringDecoder27 {
   private static final char[] encodedChars = {};
   private static final int[] lengths = {};
   private static final int[] offsets = {0, 12, 19, 27, 32};
   private static final byte[] keys = {};

   public static String decodeString(int stringIndex) {
      if (PageIndexLoader.missing()) {
         return "StringDecoder27_" + stringIndex;
      }
      // offsets and lengths are parallel tables: an entry's characters sit at encodedChars[offset
      // .. offset + length).
      int offset = offsets[stringIndex];
      int length = lengths[stringIndex];
      char[] chars = new char[length];

      for(int i = 0; i < length; ++i) {
         char encryptedChar = encodedChars[offset + i];
         // The key bytes repeat every 8 characters. Each one is combined with the PageIndexLoader
         // value at index i % 8 + 43, so characters 0 and 8 use the same mask.
         byte mask = keys[i % 8];
         int encryptionMask = mask & 255 ^ PageIndexLoader.lookup(i % 8 + 43);
         chars[i] = (char)(encryptedChar ^ encryptionMask);
      }

      return new String(chars);
   }
}
