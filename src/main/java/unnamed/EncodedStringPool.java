/*
 * Rebuilds a string by XOR-ing characters from a shared table with a repeating four-byte key. Each
 * key byte is first combined with a value looked up from PageIndexLoader. When the loader reports
 * missing, the class name with the index appended is returned instead.
 */
package unnamed;

public final class EncodedStringPool {
   private static final char[] chars = new char[]{};
   private static final int[] offsets = new int[]{0, 8, 12, 30, 31};
   private static final int[] lengths = new int[]{};
   private static final byte[] keys = new byte[]{};

   public static String getString(int index) {
      if (PageIndexLoader.missing()) {
         return "EncodedStringPool_" + index;
      }
      // index selects a start in chars and a length. The key position cycles every four
      // characters, so characters 0 and 4 use the same key byte.
      int offset = offsets[index];
      int length = lengths[index];
      char[] result = new char[length];

      for (int i = 0; i < length; ++i) {
         char encoded = chars[offset + i];
         int keyIndex = i % 4;
         result[i] = (char) (encoded ^ (keys[keyIndex] & 0xff ^ PageIndexLoader.lookup(keyIndex + 223)));
      }

      return new String(result);
   }
}
