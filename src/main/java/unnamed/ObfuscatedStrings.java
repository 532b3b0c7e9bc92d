/*
 * Rebuilds strings at runtime from packed char tables. An id picks a start offset and a length,
 * and each char is XOR-ed with a repeating key byte combined with a value from
 * PageIndexLoader.lookup. When PageIndexLoader.missing() reports true, both decoders return a
 * placeholder naming the id instead of decoding.
 */
package unnamed;

public final class ObfuscatedStrings {
    private static final char[] chars = {};
    private static final int[] offsets = {0, 10, 26, 66, 72};
    private static final int[] lengths = {};
    private static final byte[] key = {};

    public static String decode(int stringId) {
        if (PageIndexLoader.missing()) {
            return "ObfuscatedStrings_" + stringId;
        }
        int offset = offsets[stringId];
        int length = lengths[stringId];

        char[] result = new char[length];

        for (int i = 0; i < length; i++) {
            char encodedChar = chars[offset + i];

            int k = i % 8;
            // each char is XORed with a key byte and the matching lookup table value
            int b = key[k] & 0xFF ^ PageIndexLoader.lookup(k + 38);
            char el = (char) (encodedChar ^ b);
            result[i] = el;
        }
        return new String(result);

    }

    // The second table of this name.
   private static final char[] chars2;
   private static final int[] offsets2 = {0, 4, 7, 16, 29};
   private static final int[] lengths2;
   private static final byte[] keys;

   // XOR-decodes the table entry at the given index
   public static String lookup(int index) {
      if (PageIndexLoader.missing()) {
         return "ObfuscatedStrings_lookup_" + index;
      }
         int offset = offsets2[index];
         int length = lengths2[index];
         char[] decoded = new char[length];
         for (int i = 0; i < length; i++) {
            // Same scheme with a 4-byte key cycle and lookup indices 248 to 251; for example, char
            // 5 uses keys[1] and lookup(249).
            decoded[i] = (char) (chars2[offset + i] ^ (keys[i % 4] & 0xFF ^ PageIndexLoader.lookup(248 + i % 4)));
         }
         return new String(decoded);
   }

   static {
      chars2 = new char[]{};
      lengths2 = new int[]{};
      keys = new byte[]{};
   }
}
