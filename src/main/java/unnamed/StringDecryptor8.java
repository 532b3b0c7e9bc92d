/*
 * Rebuilds one string table entry from its offset and length in a shared char table, XORing each
 * char with a key byte and a PageIndexLoader value, both cycling with a period of four.
 */
package unnamed;

public final class StringDecryptor8 {
   private static final char[] encryptedChars = new char[]{};
   private static final int[] offsets = new int[]{0, 5, 17, 30, 36};
   private static final int[] lengths = new int[]{};
   private static final byte[] keyBytes = new byte[]{};

   public static String decryptEntry(int index) {
      if (PageIndexLoader.missing()) {
         // When PageIndexLoader reports missing, the entry comes back as a placeholder made of the
         // class name and the index.
         return "StringDecryptor8_" + index;
      }
      int offset = offsets[index];
      int len = lengths[index];
      char[] output = new char[len];

      for (int i = 0; i < len; i++) {
         char enc = encryptedChars[offset + i];
         int keyByte = keyBytes[i % 4] & 255;
         int cipherByte = PageIndexLoader.lookup(121 + i % 4) ^ keyByte;
         output[i] = (char) (enc ^ cipherByte);
      }

      return new String(output);
   }
}
