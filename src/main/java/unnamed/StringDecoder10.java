package unnamed;

public final class StringDecoder10 {
   private final static char[] encodedChars = new char[]{'M', 'A', 'O', ',', '*', '\u00ad', 'M', 'I', 'E', ',', 'r', '\u00f3', 'Q', 'Z', 'S', 'U', 'Q', 'L', '=', 'M', 'A', 'O', ',', '[', '\u00b9', 'N', 'E', ']', '1', 'j', 'D', 'P', 'U', ',', 'h', '\u00b3', 'N', '\\', 'H', '6', 'e', '\u00ab', '\u000f', 'E', '\u000f', '-', '<'};
   private final static int[] offsets = new int[]{0, 15, 19, 30, 36};
   private final static int[] lengths = new int[]{15, 4, 11, 6, 11};
   private final static byte[] xorKey = new byte[]{(byte)-78, (byte)125, (byte)99, (byte)11, (byte)-75, (byte)-64};

   public static String decode(int index) {
      if (PageIndexLoader.missing()) {
         return "StringDecoder10_" + index;
      }
      int offset = offsets[index];
      int length = lengths[index];
      char[] chars = new char[length];

      for(int i = 0; i < length; ++i) {
         char encoded = encodedChars[offset + i];
         byte[] key = xorKey;
         int keyIndex = i % 6;
         byte keyByte = key[keyIndex];
         chars[i] = (char)(encoded ^ (keyByte & 255) ^ PageIndexLoader.lookup(keyIndex + 137));
      }

      return new String(chars);
   }
}
