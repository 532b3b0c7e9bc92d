/*
 * Returns table strings by index: a placeholder such as StringTable38_3 when
 * PageIndexLoader.missing() is true, otherwise characters unmasked from CHARS.
 */
package unnamed;

public final class StringTable38 {
  private static final int[] OFFSETS = new int[] { 0, 3, 5, 26, 40 };

  private static final int[] LENGTHS = new int[0];

  private static final char[] CHARS = new char[0];

  private static final byte[] KEY = new byte[0];

  // Each character is unmasked with a rotating key byte combined with a lookup value.
  public static String decodeString(int paramInt) {
      if (PageIndexLoader.missing()) {
          return "StringTable38_" + paramInt;
      }
    int i = OFFSETS[paramInt];
    paramInt = LENGTHS[paramInt];
    char[] arrayOfChar = new char[paramInt];
    for (int j = 0; j < paramInt; ++j) {
      // & binds tighter than ^, so the key byte enters as 0 to 255; for j = 7 the key index is 2
      // and the lookup index is 56.
      arrayOfChar[j] = (char)(CHARS[i + j] ^ KEY[j % 5] & 0xFF ^ PageIndexLoader.lookup(j % 5 + 54));
    }
    return new String(arrayOfChar);
  }
}
