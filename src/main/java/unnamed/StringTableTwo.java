/*
 * Returns table strings by index: a placeholder such as StringTableTwo_3 when
 * PageIndexLoader.missing() is true, otherwise characters unmasked from CHARS.
 */
package unnamed;

public final class StringTableTwo {
  private static final int[] OFFSETS = new int[] { 0, 8, 12, 19, 29 };

  private static final int[] LENGTHS = new int[0];

  private static final char[] CHARS = new char[0];

  private static final byte[] KEY = new byte[0];

  // Each character is unmasked with a rotating key byte combined with a lookup value.
  public static String decodeString(int paramInt) {
      if (PageIndexLoader.missing()) {
          return "StringTableTwo_" + paramInt;
      }
    int i = OFFSETS[paramInt];
    paramInt = LENGTHS[paramInt];
    char[] arrayOfChar = new char[paramInt];
    for (int j = 0; j < paramInt; ++j) {
      // & binds tighter than ^, so the key byte enters as 0 to 255; for j = 7 the key index is 1
      // and the lookup index is 80.
      arrayOfChar[j] = (char)(CHARS[i + j] ^ KEY[j % 6] & 0xFF ^ PageIndexLoader.lookup(j % 6 + 79));
    }
    return new String(arrayOfChar);
  }
}
