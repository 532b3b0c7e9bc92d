/*
 * Builds the string at index i from static tables: it takes lengths[i] chars starting at
 * offsets[i] and XORs each with key[j % 8] combined with PageIndexLoader.lookup(23 + j % 8).
 */
package unnamed;

public final class StringDecoder35 {

  private static final int[] offsets;
  private static final int[] lengths;
  private static final byte[] key;
  private static final char[] encryptedChars;

  public static String decodeString(int i) {
      // Without PageIndexLoader's data, it returns a name built from the index instead.
      if (PageIndexLoader.missing()) {
          return "StringDecoder35_" + i;
      }
    int offset = offsets[i];
    int len = lengths[i];
    char[] result = new char[len];
    for (int j = 0; j < len; j++) {
      char c = encryptedChars[offset + j];
      int k = j % 8;
      int keyByte = key[k] & 0xff;
      int dynamicXor = PageIndexLoader.lookup(23 + k);
      result[j] = (char) (c ^ (keyByte ^ dynamicXor));
    }
    return new String(result);
  }

  static {
    offsets = new int[]{0, 8, 12, 25, 35};
    lengths = new int[]{};
    key = new byte[]{};
    encryptedChars = new char[]{};
  }
}
