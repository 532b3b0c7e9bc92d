/*
 * Returns the string for an id, or a placeholder built from the class name and id when
 * PageIndexLoader.missing() is true. Otherwise it XORs lengths[id] chars from encodedChars,
 * starting at offsets[id], with a key byte and a PageIndexLoader value, both cycling every 8
 * positions.
 */
package unnamed;

public final class StringDecoder34 {
   private static final char[] encodedChars = {
      
   };

   private static final byte[] xorKey = { };

   private static final int[] offsets = { 0, 5, 11, 21, 32 };
   private static final int[] lengths = { };

   public static String decode(int id) {
      if (PageIndexLoader.missing()) {
         return "StringDecoder34_" + id;
      }
      int offset = offsets[id];
      int length = lengths[id];

      char[] decoded = new char[length];
      for (int i = 0; i < length; i++) {
         int encoded = encodedChars[offset + i];
         int keyByte = xorKey[i % 8] & 0xFF;
         decoded[i] = (char) (encoded ^ PageIndexLoader.lookup(0xC1 + (i % 8)) ^ keyByte);
      }
      return new String(decoded);
   }
}
