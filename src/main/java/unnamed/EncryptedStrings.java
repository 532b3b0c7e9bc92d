/*
 * Rebuilds a string by index: offsets and lengths select a slice of the shared chars table, and
 * each char is XORed with a key byte and a PageIndexLoader value, both cycling every five
 * positions. When PageIndexLoader reports missing, a placeholder naming the index comes back
 * instead.
 */
package unnamed;

public final class EncryptedStrings {
   private static final char[] chars = new char[0];
   private static final int[] offsets = new int[]{0, 9, 22, 34, 36};
   private static final int[] lengths = new int[0];
   private static final byte[] key = new byte[0];

   public static String decrypt(int index) {
      if (PageIndexLoader.missing()) {
         return "EncryptedStrings_" + index;
      }
      int offset = offsets[index];
      int length = lengths[index];
      char[] decrypted = new char[length];

      for (int i = 0; i < length; i++) {
         decrypted[i] = (char) (chars[offset + i] ^ ((key[i % 5] & 0xFF) ^ PageIndexLoader.lookup(227 + (i % 5))));
      }

      return new String(decrypted);
   }
}
