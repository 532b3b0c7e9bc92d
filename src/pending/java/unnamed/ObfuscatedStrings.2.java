package unnamed;

public final class ObfuscatedStrings {
   private static final char[] chars;
   private static final int[] offsets = {0, 4, 7, 16, 29};
   private static final int[] lengths;
   private static final byte[] keys;

   // XOR-decodes the table entry at the given index
   public static String lookup(int index) {
         int offset = offsets[index];
         int length = lengths[index];
         char[] decoded = new char[length];
         for (int i = 0; i < length; i++) {
            decoded[i] = (char) (chars[offset + i] ^ (keys[i % 4] & 0xFF ^ PageIndexLoader.lookup(248 + i % 4)));
         }
         return new String(decoded);
   }

   static {
      chars = new char[]{};
      lengths = new int[]{};
      keys = new byte[]{};
   }
}
