/*
 * Maps an index to a string: when PageIndexLoader.missing() is true it returns the class name plus
 * the index, otherwise it XORs the character slice chosen by OFFSETS and LENGTHS.
 */
package unnamed;

public final class StringDecryptor {
   private static final char[] ENCRYPTED_CHARS = {};
   private static final int[] OFFSETS = {0, 15, 22, 39, 47};
   private static final int[] LENGTHS = {};
   private static final byte[] KEY = {};

   public static String decrypt(int index) {
      if (PageIndexLoader.missing()) {
         return "StringDecryptor_" + index;
      }
      int offset = OFFSETS[index];
      int length = LENGTHS[index];
      char[] chars = new char[length];
      for (int i = 0; i < length; i++) {
         char encrypted = ENCRYPTED_CHARS[offset + i];
         byte[] key = KEY;
         // The key repeats every 4 characters, with the mask taken from lookups keyIndex + 172.
         int keyIndex = i % 4;
         // Each character is XOR-ed with a key byte and a derived mask.
         chars[i] = (char) (encrypted ^ (key[keyIndex] & 0xff ^ PageIndexLoader.lookup(keyIndex + 172)));
      }
      return new String(chars);
   }
}
